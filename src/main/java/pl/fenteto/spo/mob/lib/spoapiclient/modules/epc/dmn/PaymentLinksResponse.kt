package pl.fenteto.spo.mob.lib.spoapiclient.modules.epc.dmn

import com.google.gson.annotations.SerializedName as b_2

/**
 * paymentLink is non-null and has no default, so it must always be supplied.
 */
data class PaymentLinksResponse(
    @b_2("paymentLink")
    val paymentLink: String
)
