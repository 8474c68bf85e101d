package pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tsm.lines

import com.google.gson.annotations.SerializedName

/**
 * stopID maps to stopId. Sorting by stopOrder needs a rule for null values.
 */
data class TripDeparture(
    @field:SerializedName("stopArrival")
    val stopArrival: Int?,
    @field:SerializedName("stopDeparture")
    val stopDeparture: Int?,
    @field:SerializedName("stopID")
    val stopId: Int?,
    @field:SerializedName("stopOrder")
    val stopOrder: Int?,
    @field:SerializedName("platformNumber")
    val platformNumber: Int?
)
