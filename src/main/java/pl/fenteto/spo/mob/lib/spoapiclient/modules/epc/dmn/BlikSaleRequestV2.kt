package pl.fenteto.spo.mob.lib.spoapiclient.modules.epc.dmn

import com.google.gson.annotations.SerializedName as b_2

/**
 * Only code is required; sale, customer and alias default to null, so a request may carry the code
 * alone.
 */
data class BlikSaleRequestV2 (
    @b_2("code") val code: String,
    @b_2("sale") val sale: Sale? = null,
    @b_2("customer") val customer: Customer? = null,
    @b_2("alias") val alias: Alias? = null)
{
    data class Alias(
        @b_2("label") val label: String? = null)

    /**
     * All fields are optional; amount is kept as a String, so this class does no number formatting
     * or conversion.
     */
    data class Sale(
        @b_2("amount") val amount: String? = null,
        @b_2("paymentLink") val paymentLink: String? = null,
        // Kod waluty transakcji
        @b_2("currency") val currency: String? = null,
        @b_2("description") val description: String? = null,
        @b_2("fraudCheckOn") val fraudCheckOn: Boolean? = null,
        @b_2("avsCheckLevel") val avsCheckLevel: Int? = null)

    data class Customer(
        @b_2("name") val name: String? = null,
        @b_2("email") val email: String? = null,
        // adres IP klienta w formie tekstowej
        @b_2("ip") val ip: String? = null,
        @b_2("address") val address: Address? = null)

    /**
     * zip stays a String, so leading zeros are kept as given.
     */
    data class Address(
        @b_2("streetHouse") val streetHouse: String? = null,
        @b_2("city") val city: String? = null,
        @b_2("state") val state: String? = null,
        @b_2("zip") val zip: String? = null,
        @b_2("countryCode") val countryCode: String? = null)
}
