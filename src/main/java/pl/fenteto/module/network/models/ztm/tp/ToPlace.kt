/*
 * Gson model of the trip destination: coordinates, name and object type.
 */
package pl.fenteto.module.network.models.ztm.tp

import com.google.gson.annotations.SerializedName

data class ToPlace(
    val lat: Double,
    val lon: Double,
    val name: String,
    @SerializedName("obj_type") val objType: String
)
