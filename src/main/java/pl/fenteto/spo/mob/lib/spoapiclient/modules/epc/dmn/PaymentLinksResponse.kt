/*
 * Gson-mapped reply carrying the payment link produced for a request.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.epc.dmn

import com.google.gson.annotations.SerializedName

data class PaymentLinksResponse(
    @SerializedName("paymentLink")
    val paymentLink: String
)
