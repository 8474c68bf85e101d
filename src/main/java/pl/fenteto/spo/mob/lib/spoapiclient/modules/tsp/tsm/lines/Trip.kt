package pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tsm.lines

import com.google.gson.annotations.SerializedName

/**
 * Keys keep their own casing, such as lineID and tripID. The key string, not the property name,
 * must match. tripDeparture and tripDepartures are separate fields.
 */
data class Trip(
    @field:SerializedName("firstStopId")
    val firstStopId: Int?,
    @field:SerializedName("lastStopId")
    val lastStopId: Int?,
    @field:SerializedName("lineID")
    val lineId: Int?,
    @field:SerializedName("tripDeparture")
    val tripDeparture: Int?,
    @field:SerializedName("tripDepartures")
    val tripDepartures: List<TripDeparture>?,
    @field:SerializedName("tripDirection")
    val tripDirection: Boolean?,
    @field:SerializedName("tripExternalKey")
    val tripExternalKey: String?,
    @field:SerializedName("tripID")
    val tripId: Int?,
    @field:SerializedName("tripNumber")
    val tripNumber: Int?,
    @field:SerializedName("tripSigns")
    val tripSigns: List<TripSign>?,
    @field:SerializedName("tripValidity")
    val tripValidity: Int?
)
