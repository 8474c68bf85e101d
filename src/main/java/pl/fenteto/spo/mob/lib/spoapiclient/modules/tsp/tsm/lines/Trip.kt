/*
 * Gson model of one trip, carrying its first and last stop IDs, a per-stop departures list and its
 * display signs. Keys such as lineID and tripID differ in case from the Kotlin names, so the
 * annotations give the exact JSON spelling. Every property is nullable, so a missing key stays
 * null.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tsm.lines

import com.google.gson.annotations.SerializedName as FieldKey

data class Trip(
    @field:FieldKey("firstStopId")
    val firstStopId: Int?,
    @field:FieldKey("lastStopId")
    val lastStopId: Int?,
    @field:FieldKey("lineID")
    val lineId: Int?,
    @field:FieldKey("tripDeparture")
    val tripDeparture: Int?,
    @field:FieldKey("tripDepartures")
    val tripDepartures: List<TripDeparture>?,
    @field:FieldKey("tripDirection")
    val tripDirection: Boolean?,
    @field:FieldKey("tripExternalKey")
    val tripExternalKey: String?,
    @field:FieldKey("tripID")
    val tripId: Int?,
    @field:FieldKey("tripNumber")
    val tripNumber: Int?,
    @field:FieldKey("tripSigns")
    val tripSigns: List<TripSign>?,
    @field:FieldKey("tripValidity")
    val tripValidity: Int?
)
