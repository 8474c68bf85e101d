/*
 * Carries a groupAccount flag and a cardsInGa list of CardsInGaItem alongside the error code,
 * message and overall flag.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.cid.verifyPassword

import com.google.gson.annotations.SerializedName

/**
 * All five fields default to null, so a missing cardsInGa yields null, not an empty list.
 */
data class VerifyGAPassAndDetailsResponse(
    @SerializedName("businessErrorCode")
    val businessErrorCode: Int? = null,
    @SerializedName("responseMessage")
    val responseMessage: String? = null,
    @SerializedName("overallResult")
    val overallResult: Boolean? = null,
    @SerializedName("groupAccount")
    val groupAccount: Boolean? = null,
    @SerializedName("cardsInGa")
    val cardsInGa: List<CardsInGaItem>? = null
)
