package pl.fenteto.spo.mob.lib.spoapiclient.modules.epc.dmn

import com.google.gson.annotations.SerializedName as b_2

data class BlikSaleByAliasesRequestV2(
    @b_2("sale") val sale: Sale,
    @b_2("customer") val customer: Customer,
    @b_2("alias") val alias: Alias
) {
    /**
     * amount is an Int here, unlike the Float in BlikSaleByAliasesRequest, and paymentLink exists
     * only in this version.
     */
    data class Sale(@b_2("amount") val amount: Int?,
                    @b_2("currency") val currency: String?,
                    @b_2("description") val description: String?,
                    @b_2("paymentLink") val paymentLink: String?
    )

    data class Customer(@b_2("ip") val ip: String?)

    data class Alias(@b_2("value") val value: String?,
                     @b_2("type") val type: String?,
                     @b_2("key") val key: String?)
}
