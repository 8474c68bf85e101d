/*
 * Data model for one leg of a suggested ZTM trip, filled by Gson from snake_case JSON keys through
 * SerializedName, imported as FieldKey. Every property is nullable, so a missing key is read as
 * null instead of failing.
 */
package pl.fenteto.module.network.models.ztm.tp

import com.google.gson.annotations.SerializedName as FieldKey

/**
 * With Gson's default settings, routeType and tripShortName, typed Any?, take whatever JSON type
 * arrives, so numbers become Double. The four step flags are separate booleans, and nothing makes
 * exactly one of them true.
 */
data class MainStep(
    @FieldKey("agency_id")
    val agencyId: String?,
    @FieldKey("arrival_delay")
    val arrivalDelay: Int?,
    @FieldKey("departure_delay")
    val departureDelay: Int?,
    @FieldKey("distance")
    val distance: Double?,
    @FieldKey("duration")
    val duration: Double?,
    @FieldKey("from_obj")
    val fromObj: FromObj?,
    @FieldKey("from_obj_url")
    val fromObjUrl: String?,
    @FieldKey("headsign")
    val headsign: String?,
    @FieldKey("is_bus_step")
    val isBusStep: Boolean?,
    @FieldKey("is_tram_step")
    val isTramStep: Boolean?,
    @FieldKey("is_trolleybus_step")
    val isTrolleybusStep: Boolean?,
    @FieldKey("is_walk_step")
    val isWalkStep: Boolean?,
    @FieldKey("obj_type")
    val objType: String?,
    @FieldKey("points")
    val points: List<List<Double>>?,
    @FieldKey("route_id")
    val routeId: String?,
    @FieldKey("route_long_name")
    val routeLongName: String?,
    @FieldKey("route_type")
    val routeType: Any?,
    @FieldKey("service_date")
    val serviceDate: String?,
    @FieldKey("start_time")
    val startTime: String?,
    @FieldKey("to_obj")
    val toObj: ToObj?,
    @FieldKey("to_obj_url")
    val toObjUrl: String?,
    @FieldKey("trip_id")
    val tripId: String?,
    @FieldKey("trip_short_name")
    val tripShortName: Any?
)
