/*
 * Gson body for a trip-planning request: named origin and destination with coordinates, a datetime
 * string, and optional filters.
 */
package pl.fenteto.module.network.models.ztm.tp

import com.google.gson.annotations.SerializedName

data class TripBodyRequest(
    @SerializedName("trip_from") val tripFrom: String,
    @SerializedName("trip_from_lat") val tripFromLat: Double,
    @SerializedName("trip_from_lon") val tripFromLon: Double,
    @SerializedName("trip_to") val tripTo: String,
    @SerializedName("trip_to_lat") val tripToLat: Double,
    @SerializedName("trip_to_lon") val tripToLon: Double,
    val datetime: String,
    @SerializedName("travel_by_id") val transportModes: String? = null,
    @SerializedName("min_transfer_time") val minTransferTime: Int? = null,
    @SerializedName("arrive_by") val bestFilter: String? = null
)
