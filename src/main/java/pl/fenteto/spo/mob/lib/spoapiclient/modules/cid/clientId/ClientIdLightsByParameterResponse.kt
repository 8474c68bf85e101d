/*
 * Models a paged JSON response of client ID records for Gson to deserialize: an embedded list of
 * records plus page metadata, with nested types for each record's EMV tokens, e-purse and service
 * restrictions. Each @field:SerializedName string binds a JSON key to the Kotlin backing field, so
 * renaming a property keeps the mapping but editing a string breaks it.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.cid.clientId

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable because Gson fills fields by reflection and leaves those for absent
 * keys at null, so callers must null-check both embedded and page.
 */
data class ClientIdLightsByParameterResponse(
    @field:SerializedName("_embedded") val embedded: Embedded?,
    @field:SerializedName("page") val page: Page?
) {
    data class Embedded(
        @field:SerializedName("sPOClientIdLightList") val sPOClientIdLightList: List<SPOClientIdLight>?
    )

    /**
     * Page values are stored exactly as sent; nothing here checks that they agree with the length
     * of the embedded list.
     */
    data class Page(
        @field:SerializedName("number") val number: Int?,
        @field:SerializedName("size") val size: Int?,
        @field:SerializedName("totalElements") val totalElements: Int?,
        @field:SerializedName("totalPages") val totalPages: Int?
    )

    /**
     * A record carries both a single additionalEMVToken and a list additionalEMVTokens under
     * separate keys, and Gson fills each on its own, so either may be null while the other is set.
     */
    data class SPOClientIdLight(
        @field:SerializedName("actualUserProfile") val actualUserProfile: String?,
        @field:SerializedName("additionalEMVToken") val additionalEMVToken: AdditionalEMVToken?,
        @field:SerializedName("additionalEMVTokens") val additionalEMVTokens: List<AdditionalEMVToken>?,
        @field:SerializedName("cidCompanyId") val cidCompanyId: Int?,
        @field:SerializedName("cidStatus") val cidStatus: String?,
        @field:SerializedName("clientAccountId") val clientAccountId: Int?,
        @field:SerializedName("clientId") val clientId: Int?,
        @field:SerializedName("clientIdEpurs") val clientIdEpurs: ClientIdEpurs?,
        @field:SerializedName("clientIdId") val clientIdId: Int?,
        @field:SerializedName("clientIdIdentifier") val clientIdIdentifier: String?,
        @field:SerializedName("clientIdToken") val clientIdToken: String?,
        @field:SerializedName("clientIdType") val clientIdType: String?,
        @field:SerializedName("clientTariffProfile") val clientTariffProfile: String?,
        @field:SerializedName("contractClass") val contractClass: String?,
        @field:SerializedName("expiryDate") val expiryDate: String?,
        @field:SerializedName("priceCode") val priceCode: String?,
        @field:SerializedName("serviceRestrictions") val serviceRestrictions: List<ServiceRestriction>?
    )

    data class AdditionalEMVToken(
        @field:SerializedName("emvCardMedia") val emvCardMedia: String?,
        @field:SerializedName("token") val token: String?
    )

    data class ClientIdEpurs(
        @field:SerializedName("epursBalance") val epursBalance: Int?,
        @field:SerializedName("typOfPayMean") val typOfPayMean: String?
    )

    data class ServiceRestriction(
        @field:SerializedName("service") val service: String?,
        @field:SerializedName("serviceOrder") val serviceOrder: Int?,
        @field:SerializedName("serviceType") val serviceType: String?
    )
}
