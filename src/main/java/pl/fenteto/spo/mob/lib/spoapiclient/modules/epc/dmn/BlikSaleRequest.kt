/*
 * Models the JSON body of a BLIK sale as nested Gson-mapped data classes: the request carries a
 * code, a customer and a sale, and the customer nests an address.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.epc.dmn

import com.google.gson.annotations.SerializedName as FieldKey

/**
 * The field target puts each FieldKey name on the backing field, which Gson reads; every property
 * is nullable, so an absent JSON key yields null.
 */
data class BlikSaleRequest(
    @field:FieldKey("code") val code: String?,
    @field:FieldKey("customer") val customer: Customer?,
    @field:FieldKey("sale") val sale: Sale?
) {
    /**
     * Amount is a bare Int with no scaling here, and currency travels separately as a string.
     */
    data class Sale(
        @field:FieldKey("amount") val amount: Int?,
        @field:FieldKey("avsCheckLevel") val avsCheckLevel: Int?,
        @field:FieldKey("currency") val currency: String?,
        @field:FieldKey("description") val description: String?,
        @field:FieldKey("fraudCheckOn") val fraudCheckOn: Boolean?
    )

    data class Customer(
        @field:FieldKey("address") val address: Address?,
        @field:FieldKey("email") val email: String?,
        @field:FieldKey("ip") val ip: String?,
        @field:FieldKey("name") val name: String?
    ) {
        /**
         * Address serializes as an object inside the customer object.
         */
        data class Address(
            @field:FieldKey("city") val city: String?,
            @field:FieldKey("countryCode") val countryCode: String?,
            @field:FieldKey("state") val state: String?,
            @field:FieldKey("streetHouse") val streetHouse: String?,
            @field:FieldKey("zip") val zip: String?
        )
    }
}
