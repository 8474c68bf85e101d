/*
 * Gson model of one entry in a trip's departures list. Every value is a nullable Int, so absent
 * keys read as null; the stopID annotation maps to stopId.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tsm.lines

import com.google.gson.annotations.SerializedName as FieldKey

data class TripDeparture(
    @field:FieldKey("stopArrival")
    val stopArrival: Int?,
    @field:FieldKey("stopDeparture")
    val stopDeparture: Int?,
    @field:FieldKey("stopID")
    val stopId: Int?,
    @field:FieldKey("stopOrder")
    val stopOrder: Int?,
    @field:FieldKey("platformNumber")
    val platformNumber: Int?
)
