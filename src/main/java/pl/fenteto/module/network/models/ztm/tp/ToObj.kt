package pl.fenteto.module.network.models.ztm.tp

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is nullable, so absent values stay null; stopSequence is Any? and keeps whatever
 * value arrives untyped.
 */
data class ToObj(
    @b_2("arrival_date_obj") val arrivalDateObj: String?,
    @b_2("departure_date_obj") val departureDateObj: String?,
    @b_2("is_stop_place") val isStopPlace: Boolean?,
    @b_2("is_walk_place") val isWalkPlace: Boolean?,
    @b_2("lat") val lat: Double?,
    @b_2("lon") val lon: Double?,
    @b_2("name") val name: String?,
    @b_2("obj_type") val objType: String?,
    @b_2("stick") val stick: String?,
    @b_2("stop_id") val stopId: String?,
    @b_2("stop_index") val stopIndex: Int?,
    @b_2("stop_sequence") val stopSequence: Any?
)
