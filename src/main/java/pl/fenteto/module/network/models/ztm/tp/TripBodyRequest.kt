package pl.fenteto.module.network.models.ztm.tp

import com.google.gson.annotations.SerializedName as b_2

/**
 * The last three fields default to null and may be omitted; names, coordinates and datetime are
 * required.
 */
data class TripBodyRequest(
    @b_2("trip_from") val tripFrom: String,
    @b_2("trip_from_lat") val tripFromLat: Double,
    @b_2("trip_from_lon") val tripFromLon: Double,
    @b_2("trip_to") val tripTo: String,
    @b_2("trip_to_lat") val tripToLat: Double,
    @b_2("trip_to_lon") val tripToLon: Double,
    val datetime: String,
    @b_2("travel_by_id") val transportModes: String? = null,
    @b_2("min_transfer_time") val minTransferTime: Int? = null,
    @b_2("arrive_by") val bestFilter: String? = null
)
