package pl.fenteto.spo.mob.lib.spoapiclient.modules.cid.verifyPassword

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field defaults to null, so a null isBlocked is distinct from false.
 */
data class CardsInGaItem(
    @b_2("alias")
    var alias: String? = null,
    @b_2("cardNumber")
    var cardNumber: String? = null,
    @b_2("isBlocked")
    var isBlocked: Boolean? = null
)
