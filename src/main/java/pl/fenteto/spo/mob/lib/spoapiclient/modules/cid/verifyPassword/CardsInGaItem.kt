/*
 * One element of cardsInGa in VerifyGAPassAndDetailsResponse: alias, cardNumber and isBlocked,
 * each nullable and defaulting to null.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.cid.verifyPassword

import com.google.gson.annotations.SerializedName

data class CardsInGaItem(
    @SerializedName("alias")
    var alias: String? = null,
    @SerializedName("cardNumber")
    var cardNumber: String? = null,
    @SerializedName("isBlocked")
    var isBlocked: Boolean? = null
)
