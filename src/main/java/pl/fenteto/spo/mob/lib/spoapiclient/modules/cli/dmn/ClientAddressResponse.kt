/*
 * Models a JSON response whose "_embedded" object holds a list of client address records, which
 * Gson fills by reflection. The nested classes follow the JSON levels, from the response to
 * Embedded to each AddressResource. FieldKey is Gson's SerializedName under an alias, and the
 * @field: target puts it on the backing fields that Gson reads.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.cli.dmn

import com.google.gson.annotations.SerializedName as FieldKey

data class ClientAddressResponse(
    @field:FieldKey("_embedded") var embedded: Embedded?
) {
  data class Embedded(
      @field:FieldKey("addressResourceList")
      val addressResourceList: List<AddressResource>
  ) {
    /**
     * Every property is nullable, so a key missing from one record leaves only that property null.
     * Coordinates parse as Double, while the validity dates stay as raw strings.
     */
    data class AddressResource(
        @field:FieldKey("clientId") val clientId: Int?,
        @field:FieldKey("clientAddressId") val clientAddressId: Int?,
        @field:FieldKey("description") val description: String?,
        @field:FieldKey("addressFull") val addressFull: String?,
        @field:FieldKey("addressType") val addressType: String?,
        @field:FieldKey("apartmentNumber") val apartmentNumber: String?,
        @field:FieldKey("clientAccountId") val clientAccountId: Int?,
        @field:FieldKey("country") val country: String?,
        @field:FieldKey("latitude") val latitude: Double?,
        @field:FieldKey("longitude") val longitude: Double?,
        @field:FieldKey("post") val post: String?,
        @field:FieldKey("postCode") val postCode: String?,
        @field:FieldKey("region") val region: String?,
        @field:FieldKey("street") val street: String?,
        @field:FieldKey("streetNumber") val streetNumber: String?,
        @field:FieldKey("town") val town: String?,
        @field:FieldKey("clientDataId") val clientDataId: Int?,
        @field:FieldKey("dataValidFrom") val dataValidFrom: String?,
        @field:FieldKey("dataValidTo") val dataValidTo: String?
    )
  }
}
