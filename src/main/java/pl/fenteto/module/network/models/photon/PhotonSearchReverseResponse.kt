/*
 * Top-level reverse-lookup response, whose features are FeatureRev rather than Feature items.
 */
package pl.fenteto.module.network.models.photon

data class PhotonSearchReverseResponse(
    val features: List<FeatureRev>,
    val type: String
)
