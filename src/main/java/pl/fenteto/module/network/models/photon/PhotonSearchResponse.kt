/*
 * Top-level forward-search response: the decoded list of Feature results and a type.
 */
package pl.fenteto.module.network.models.photon

data class PhotonSearchResponse(
    val features: List<Feature>,
    val type: String
)
