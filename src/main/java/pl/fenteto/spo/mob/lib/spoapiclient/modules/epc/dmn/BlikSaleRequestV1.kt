package pl.fenteto.spo.mob.lib.spoapiclient.modules.epc.dmn

import com.google.gson.annotations.SerializedName

/**
 * code is the only field without a default, so every request must supply it; sale, customer and
 * alias may stay null.
 */
data class BlikSaleRequestV1(
        @SerializedName("code") val code: String,
        @SerializedName("sale") val sale: Sale? = null,
        @SerializedName("customer") val customer: Customer? = null,
        @SerializedName("alias") val alias: Alias? = null
) {
  /**
   * Renaming a property here leaves its SerializedName key unchanged, so the snake_case keys are what
   * must stay stable.
   */
  data class Sale(
          @SerializedName("amount") val amount: String? = null,
          @SerializedName("currency") val currency: String? = null,
          @SerializedName("description") val description: String? = null,
          @SerializedName("fraud_check_on") val fraudCheckOn: Boolean? = null,
          @SerializedName("avs_check_level") val avsCheckLevel: Int? = null
  )
  
  data class Customer(
          @SerializedName("name") val name: String? = null,
          @SerializedName("email") val email: String? = null,
          @SerializedName("ip") val ip: String? = null,
          @SerializedName("address") val address: Address? = null
  )
  
  /**
   * Used only through Customer.address.
   */
  data class Address(
          @SerializedName("street_house") val streetHouse: String? = null,
          @SerializedName("city") val city: String? = null,
          @SerializedName("state") val state: String? = null,
          @SerializedName("zip") val zip: String? = null,
          @SerializedName("country_code") val countryCode: String? = null
  )
  
  data class Alias(
          @SerializedName("label") val label: String? = null
  )
}
