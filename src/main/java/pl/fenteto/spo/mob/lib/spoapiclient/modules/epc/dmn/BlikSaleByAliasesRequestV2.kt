/*
 * Gson request body for a BLIK sale by alias. It differs from BlikSaleByAliasesRequest only in the
 * sale part: the amount is an Int and a paymentLink field is added.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.epc.dmn

import com.google.gson.annotations.SerializedName

data class BlikSaleByAliasesRequestV2(
    @SerializedName("sale") val sale: Sale,
    @SerializedName("customer") val customer: Customer,
    @SerializedName("alias") val alias: Alias
) {
    /**
     * Being Int, this amount can't carry a fractional part, unlike the Float amount in the older
     * request.
     */
    data class Sale(@SerializedName("amount") val amount: Int?,
                    @SerializedName("currency") val currency: String?,
                    @SerializedName("description") val description: String?,
                    @SerializedName("paymentLink") val paymentLink: String?
    )

    data class Customer(@SerializedName("ip") val ip: String?)

    /**
     * Same JSON shape as the older request's Alias, but a separate type, so the two aren't
     * interchangeable in Kotlin.
     */
    data class Alias(@SerializedName("value") val value: String?,
                     @SerializedName("type") val type: String?,
                     @SerializedName("key") val key: String?)
}
