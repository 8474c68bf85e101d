package pl.fenteto.module.network.models.ztm.tp

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so any step field may be null and each reader must handle that.
 * routeType and tripShortName are typed Any?, so callers must check the runtime type before using
 * them. points is a list of number lists.
 */
data class MainStep(
    @SerializedName("agency_id")
    val agencyId: String?,
    @SerializedName("arrival_delay")
    val arrivalDelay: Int?,
    @SerializedName("departure_delay")
    val departureDelay: Int?,
    @SerializedName("distance")
    val distance: Double?,
    @SerializedName("duration")
    val duration: Double?,
    @SerializedName("from_obj")
    val fromObj: FromObj?,
    @SerializedName("from_obj_url")
    val fromObjUrl: String?,
    @SerializedName("headsign")
    val headsign: String?,
    @SerializedName("is_bus_step")
    val isBusStep: Boolean?,
    @SerializedName("is_tram_step")
    val isTramStep: Boolean?,
    @SerializedName("is_trolleybus_step")
    val isTrolleybusStep: Boolean?,
    @SerializedName("is_walk_step")
    val isWalkStep: Boolean?,
    @SerializedName("obj_type")
    val objType: String?,
    @SerializedName("points")
    val points: List<List<Double>>?,
    @SerializedName("route_id")
    val routeId: String?,
    @SerializedName("route_long_name")
    val routeLongName: String?,
    @SerializedName("route_type")
    val routeType: Any?,
    @SerializedName("service_date")
    val serviceDate: String?,
    @SerializedName("start_time")
    val startTime: String?,
    @SerializedName("to_obj")
    val toObj: ToObj?,
    @SerializedName("to_obj_url")
    val toObjUrl: String?,
    @SerializedName("trip_id")
    val tripId: String?,
    @SerializedName("trip_short_name")
    val tripShortName: Any?
)
