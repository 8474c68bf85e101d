/*
 * Holds one reverse-lookup result, shaped like Feature but with PropertiesRev details.
 */
package pl.fenteto.module.network.models.photon

data class FeatureRev(
    val geometry: Geometry,
    val properties: PropertiesRev,
    val type: String
)
