package pl.fenteto.spo.mob.lib.spoapiclient.modules.cid.verifyPassword

import com.google.gson.annotations.SerializedName as b_2

data class VerifyGAPassAndDetailsResponse(
    @b_2("businessErrorCode")
    val businessErrorCode: Int? = null,
    @b_2("responseMessage")
    val responseMessage: String? = null,
    @b_2("overallResult")
    val overallResult: Boolean? = null,
    @b_2("groupAccount")
    val groupAccount: Boolean? = null,
    @b_2("cardsInGa")
    val cardsInGa: List<CardsInGaItem>? = null
)
