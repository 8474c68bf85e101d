package pl.fenteto.module.network.models.ztm.tp

import com.google.gson.annotations.SerializedName as b_2

/**
 * Unlike ToObj, every field here is non-null with no default.
 */
data class ToPlace(
    val lat: Double,
    val lon: Double,
    val name: String,
    @b_2("obj_type") val objType: String
)
