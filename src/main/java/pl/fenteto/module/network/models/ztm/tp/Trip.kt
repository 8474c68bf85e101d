/*
 * Gson model of a trip-planning response holding the date, origin and destination places, and the
 * suggested routes.
 */
package pl.fenteto.module.network.models.ztm.tp

import com.google.gson.annotations.SerializedName

data class Trip(
    @SerializedName("date_obj") val dateObj: String,
    @SerializedName("from_place") val fromPlace: FromPlace,
    @SerializedName("obj_type") val objType: String,
    val suggests: List<Suggest>,
    @SerializedName("to_place") val toPlace: ToPlace
)
