package pl.fenteto.spo.mob.lib.spoapiclient.modules.epc.dmn

import com.google.gson.annotations.SerializedName

/**
 * Only code and paymentMethod are required; sale, alias and customer default to null.
 */
data class SaleRequestV1(
    @SerializedName("code")
    val code: String,
    @SerializedName("paymentMethod")
    val paymentMethod: String,
    @SerializedName("sale")
    val sale: Sale? =null,
    @SerializedName("alias")
    val alias: Alias? = null,
    @SerializedName("customer")
    val customer: Customer? = null
){
    /**
     * A customer needs email and name; address and ip may stay null.
     */
    data class Customer (
        @SerializedName("address")
        val address: Address? = null,
        @SerializedName("email")
        val email: String,
        @SerializedName("ip")
        val ip: String? = null,
        @SerializedName("name")
        val name: String
     ) {
        /**
         * Every address field defaults to null, so Address() is a valid empty address.
         */
        data class Address (
            @SerializedName("city")
            val city: String? = null,
            @SerializedName("countryCode")
            val countryCode: String? = null,
            @SerializedName("state")
            val state: String? = null,
            @SerializedName("streetHouse")
            val streetHouse: String? = null,
            @SerializedName("zip")
            val zip: String? = null,
        )
    }

    /**
     * amount and currency are required; the other sale fields default to null.
     */
    data class Sale (
        @SerializedName("amount")
        val amount: Int,
        @SerializedName("avsCheckLevel")
        val avsCheckLevel: Int? = null,
        @SerializedName("currency")
        val currency: String,
        @SerializedName("description")
        val description: String?= null,
        @SerializedName("fraudCheckOn")
        val fraudCheckOn: Boolean?= null,
        @SerializedName("paymentLink")
        val paymentLink: String?= null,
    )

    data class Alias (
        @SerializedName("label")
        val label: String? = null
    )
}
