/*
 * Describes a sale request body for Gson, binding each property to its JSON key via SerializedName
 * imported as FieldKey. Only code and paymentMethod are required; sale, alias and customer default
 * to null, so callers set just the sections they need.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.epc.dmn

import com.google.gson.annotations.SerializedName as FieldKey

data class SaleRequestV1(
    @FieldKey("code")
    val code: String,
    @FieldKey("paymentMethod")
    val paymentMethod: String,
    @FieldKey("sale")
    val sale: Sale? =null,
    @FieldKey("alias")
    val alias: Alias? = null,
    @FieldKey("customer")
    val customer: Customer? = null
){
    /**
     * Within a customer, email and name must be given, while address and ip may be left null.
     */
    data class Customer (
        @FieldKey("address")
        val address: Address? = null,
        @FieldKey("email")
        val email: String,
        @FieldKey("ip")
        val ip: String? = null,
        @FieldKey("name")
        val name: String
     ) {
        data class Address (
            @FieldKey("city")
            val city: String? = null,
            @FieldKey("countryCode")
            val countryCode: String? = null,
            @FieldKey("state")
            val state: String? = null,
            @FieldKey("streetHouse")
            val streetHouse: String? = null,
            @FieldKey("zip")
            val zip: String? = null,
        )
    }

    /**
     * Amount is a whole Int paired with a required currency string; the check and link options
     * stay null unless set.
     */
    data class Sale (
        @FieldKey("amount")
        val amount: Int,
        @FieldKey("avsCheckLevel")
        val avsCheckLevel: Int? = null,
        @FieldKey("currency")
        val currency: String,
        @FieldKey("description")
        val description: String?= null,
        @FieldKey("fraudCheckOn")
        val fraudCheckOn: Boolean?= null,
        @FieldKey("paymentLink")
        val paymentLink: String?= null,
    )

    data class Alias (
        @FieldKey("label")
        val label: String? = null
    )
}
