/*
 * Holds a stop or walk place with coordinates, stop details and arrival and departure dates kept
 * as strings, which Gson reads from snake_case JSON keys.
 */
package pl.fenteto.module.network.models.ztm.tp

import com.google.gson.annotations.SerializedName as FieldKey

/**
 * Every property is nullable, so a key missing from the JSON leaves null, and stopSequence stays
 * typed as Any?.
 */
data class FromObj(
    @FieldKey("arrival_date_obj")
    val arrivalDateObj: String?,
    @FieldKey("departure_date_obj")
    val departureDateObj: String?,
    @FieldKey("is_stop_place")
    val isStopPlace: Boolean?,
    @FieldKey("is_walk_place")
    val isWalkPlace: Boolean?,
    @FieldKey("lat")
    val lat: Double?,
    @FieldKey("lon")
    val lon: Double?,
    @FieldKey("name")
    val name: String?,
    @FieldKey("obj_type")
    val objType: String?,
    @FieldKey("stick")
    val stick: String?,
    @FieldKey("stop_id")
    val stopId: String?,
    @FieldKey("stop_index")
    val stopIndex: Int?,
    @FieldKey("stop_sequence")
    val stopSequence: Any?
)
