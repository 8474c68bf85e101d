/*
 * Gson model of one trip point with dates, stop flags, coordinates and stop identifiers; every
 * field is nullable, so absent JSON keys become null.
 */
package pl.fenteto.module.network.models.ztm.tp

import com.google.gson.annotations.SerializedName

data class ToObj(
    @SerializedName("arrival_date_obj") val arrivalDateObj: String?,
    @SerializedName("departure_date_obj") val departureDateObj: String?,
    @SerializedName("is_stop_place") val isStopPlace: Boolean?,
    @SerializedName("is_walk_place") val isWalkPlace: Boolean?,
    @SerializedName("lat") val lat: Double?,
    @SerializedName("lon") val lon: Double?,
    @SerializedName("name") val name: String?,
    @SerializedName("obj_type") val objType: String?,
    @SerializedName("stick") val stick: String?,
    @SerializedName("stop_id") val stopId: String?,
    @SerializedName("stop_index") val stopIndex: Int?,
    @SerializedName("stop_sequence") val stopSequence: Any?
)
