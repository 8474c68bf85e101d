/*
 * Gson request body for a BLIK sale paid through an alias. It nests sale details, the customer IP
 * and the alias value, type and key under "sale", "customer" and "alias".
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.epc.dmn

import com.google.gson.annotations.SerializedName

data class BlikSaleByAliasesRequest(@SerializedName("sale") val sale: Sale,
                              @SerializedName("customer") val customer: Customer,
                              @SerializedName("alias") val alias: Alias) {
    /**
     * The amount is a Float here, while the V2 request sends an Int.
     */
    data class Sale(@SerializedName("amount") val amount: Float?,
                    @SerializedName("currency") val currency: String?,
                    @SerializedName("description") val description: String?)
    /**
     * With Gson's default settings, null fields like these are left out of the JSON.
     */
    data class Customer(@SerializedName("ip") val ip: String?)
    data class Alias(@SerializedName("value") val value: String?,
                     @SerializedName("type") val type: String?,
                     @SerializedName("key") val key: String?)
}
