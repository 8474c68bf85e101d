/*
 * Named place with coordinates, where only objType reads a renamed key, obj_type.
 */
package pl.fenteto.module.network.models.ztm.tp

import com.google.gson.annotations.SerializedName as FieldKey

data class FromPlace(
    val lat: Double,
    val lon: Double,
    val name: String,
    @FieldKey("obj_type")
    val objType: String
)
