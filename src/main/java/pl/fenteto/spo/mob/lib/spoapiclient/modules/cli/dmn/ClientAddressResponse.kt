package pl.fenteto.spo.mob.lib.spoapiclient.modules.cli.dmn

import com.google.gson.annotations.SerializedName

/**
 * The address list sits under the "_embedded" key. Since embedded is nullable, callers must check
 * it before reading the list.
 */
data class ClientAddressResponse(
    @field:SerializedName("_embedded") var embedded: Embedded?
) {
  data class Embedded(
      @field:SerializedName("addressResourceList")
      val addressResourceList: List<AddressResource>
  ) {
    /**
     * Every field is nullable, so any of them may be missing. Latitude and longitude are separate,
     * and either may be null without the other.
     */
    data class AddressResource(
        @field:SerializedName("clientId") val clientId: Int?,
        @field:SerializedName("clientAddressId") val clientAddressId: Int?,
        @field:SerializedName("description") val description: String?,
        @field:SerializedName("addressFull") val addressFull: String?,
        @field:SerializedName("addressType") val addressType: String?,
        @field:SerializedName("apartmentNumber") val apartmentNumber: String?,
        @field:SerializedName("clientAccountId") val clientAccountId: Int?,
        @field:SerializedName("country") val country: String?,
        @field:SerializedName("latitude") val latitude: Double?,
        @field:SerializedName("longitude") val longitude: Double?,
        @field:SerializedName("post") val post: String?,
        @field:SerializedName("postCode") val postCode: String?,
        @field:SerializedName("region") val region: String?,
        @field:SerializedName("street") val street: String?,
        @field:SerializedName("streetNumber") val streetNumber: String?,
        @field:SerializedName("town") val town: String?,
        @field:SerializedName("clientDataId") val clientDataId: Int?,
        @field:SerializedName("dataValidFrom") val dataValidFrom: String?,
        @field:SerializedName("dataValidTo") val dataValidTo: String?
    )
  }
}
