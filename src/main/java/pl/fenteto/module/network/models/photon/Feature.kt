/*
 * Holds one forward-search result: its geometry, its address properties and its type.
 */
package pl.fenteto.module.network.models.photon

data class Feature(
    val geometry: Geometry,
    val properties: Properties,
    val type: String
)
