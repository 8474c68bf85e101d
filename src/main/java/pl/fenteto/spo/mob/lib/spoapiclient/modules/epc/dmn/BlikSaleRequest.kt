package pl.fenteto.spo.mob.lib.spoapiclient.modules.epc.dmn

import com.google.gson.annotations.SerializedName

data class BlikSaleRequest(
    @field:SerializedName("code") val code: String?,
    @field:SerializedName("customer") val customer: Customer?,
    @field:SerializedName("sale") val sale: Sale?
) {
    /**
     * Every property here is nullable, so a Sale may be built with only some values set.
     */
    data class Sale(
        @field:SerializedName("amount") val amount: Int?,
        @field:SerializedName("avsCheckLevel") val avsCheckLevel: Int?,
        @field:SerializedName("currency") val currency: String?,
        @field:SerializedName("description") val description: String?,
        @field:SerializedName("fraudCheckOn") val fraudCheckOn: Boolean?
    )

    data class Customer(
        @field:SerializedName("address") val address: Address?,
        @field:SerializedName("email") val email: String?,
        @field:SerializedName("ip") val ip: String?,
        @field:SerializedName("name") val name: String?
    ) {
        data class Address(
            @field:SerializedName("city") val city: String?,
            @field:SerializedName("countryCode") val countryCode: String?,
            @field:SerializedName("state") val state: String?,
            @field:SerializedName("streetHouse") val streetHouse: String?,
            @field:SerializedName("zip") val zip: String?
        )
    }
}
