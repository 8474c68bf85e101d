/*
 * Holds a result's position as a coordinate list and its geometry type.
 */
package pl.fenteto.module.network.models.photon

data class Geometry(
    val coordinates: List<Double>,
    val type: String
)
