/*
 * Request body for a BLIK sale, mapped to JSON by Gson using the SerializedName keys. It has a
 * top-level code and optional sale, customer and alias sections, and the customer section nests an
 * Address.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.epc.dmn

import com.google.gson.annotations.SerializedName

/**
 * Only code is non-nullable, so it must always be supplied. Every other property defaults to null
 * and can be skipped with named arguments.
 */
data class BlikSaleRequestV2 (
    @SerializedName("code") val code: String,
    @SerializedName("sale") val sale: Sale? = null,
    @SerializedName("customer") val customer: Customer? = null,
    @SerializedName("alias") val alias: Alias? = null)
{
    data class Alias(
        @SerializedName("label") val label: String? = null)

    /**
     * The amount is carried as a String, not a number.
     */
    data class Sale(
        @SerializedName("amount") val amount: String? = null,
        @SerializedName("paymentLink") val paymentLink: String? = null,
        // Kod waluty transakcji
        @SerializedName("currency") val currency: String? = null,
        @SerializedName("description") val description: String? = null,
        @SerializedName("fraudCheckOn") val fraudCheckOn: Boolean? = null,
        @SerializedName("avsCheckLevel") val avsCheckLevel: Int? = null)

    data class Customer(
        @SerializedName("name") val name: String? = null,
        @SerializedName("email") val email: String? = null,
        // adres IP klienta w formie tekstowej
        @SerializedName("ip") val ip: String? = null,
        @SerializedName("address") val address: Address? = null)

    /**
     * Within this request, Address is reached only through Customer.address.
     */
    data class Address(
        @SerializedName("streetHouse") val streetHouse: String? = null,
        @SerializedName("city") val city: String? = null,
        @SerializedName("state") val state: String? = null,
        @SerializedName("zip") val zip: String? = null,
        @SerializedName("countryCode") val countryCode: String? = null)
}
