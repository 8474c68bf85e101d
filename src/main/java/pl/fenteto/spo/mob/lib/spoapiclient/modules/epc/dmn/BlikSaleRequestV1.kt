/*
 * Describes the JSON body of a BLIK sale request as nested data classes, where Gson's
 * SerializedName, imported as FieldKey, fixes each snake_case key.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.epc.dmn

import com.google.gson.annotations.SerializedName as FieldKey

/**
 * Only code is required; every nested block defaults to null, which Gson's default settings leave
 * out of the JSON.
 */
data class BlikSaleRequestV1(
        @FieldKey("code") val code: String,
        @FieldKey("sale") val sale: Sale? = null,
        @FieldKey("customer") val customer: Customer? = null,
        @FieldKey("alias") val alias: Alias? = null
) {
  /**
   * The amount is a string, not a number, so the caller decides its format.
   */
  data class Sale(
          @FieldKey("amount") val amount: String? = null,
          @FieldKey("currency") val currency: String? = null,
          @FieldKey("description") val description: String? = null,
          @FieldKey("fraud_check_on") val fraudCheckOn: Boolean? = null,
          @FieldKey("avs_check_level") val avsCheckLevel: Int? = null
  )
  
  data class Customer(
          @FieldKey("name") val name: String? = null,
          @FieldKey("email") val email: String? = null,
          @FieldKey("ip") val ip: String? = null,
          @FieldKey("address") val address: Address? = null
  )
  
  /**
   * Address is reached only through Customer, so it is written under customer.address.
   */
  data class Address(
          @FieldKey("street_house") val streetHouse: String? = null,
          @FieldKey("city") val city: String? = null,
          @FieldKey("state") val state: String? = null,
          @FieldKey("zip") val zip: String? = null,
          @FieldKey("country_code") val countryCode: String? = null
  )
  
  data class Alias(
          @FieldKey("label") val label: String? = null
  )
}
