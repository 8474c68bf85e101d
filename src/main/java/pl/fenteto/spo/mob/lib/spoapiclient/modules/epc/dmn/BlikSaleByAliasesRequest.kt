package pl.fenteto.spo.mob.lib.spoapiclient.modules.epc.dmn

import com.google.gson.annotations.SerializedName as b_2

data class BlikSaleByAliasesRequest(@b_2("sale") val sale: Sale,
                              @b_2("customer") val customer: Customer,
                              @b_2("alias") val alias: Alias) {
    /**
     * amount is a nullable Float here, whereas the V2 request uses Int; these nested types are
     * separate from V2's.
     */
    data class Sale(@b_2("amount") val amount: Float?,
                    @b_2("currency") val currency: String?,
                    @b_2("description") val description: String?)
    data class Customer(@b_2("ip") val ip: String?)
    data class Alias(@b_2("value") val value: String?,
                     @b_2("type") val type: String?,
                     @b_2("key") val key: String?)
}
