package pl.fenteto.spo.mob.lib.spoapiclient.modules.cid.clientId

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every property here is nullable, so callers must handle null at each level, including embedded,
 * page and each list. A null list and an empty list should both mean no entries.
 */
data class ClientIdLightsByParameterResponse(
    @field:b_2("_embedded") val embedded: Embedded?,
    @field:b_2("page") val page: Page?
) {
    data class Embedded(
        @field:b_2("sPOClientIdLightList") val sPOClientIdLightList: List<SPOClientIdLight>?
    )

    data class Page(
        @field:b_2("number") val number: Int?,
        @field:b_2("size") val size: Int?,
        @field:b_2("totalElements") val totalElements: Int?,
        @field:b_2("totalPages") val totalPages: Int?
    )

    /**
     * The single additionalEMVToken and the additionalEMVTokens list are separate fields, and
     * nothing here keeps them consistent. expiryDate stays a raw String and is never parsed.
     */
    data class SPOClientIdLight(
        @field:b_2("actualUserProfile") val actualUserProfile: String?,
        @field:b_2("additionalEMVToken") val additionalEMVToken: AdditionalEMVToken?,
        @field:b_2("additionalEMVTokens") val additionalEMVTokens: List<AdditionalEMVToken>?,
        @field:b_2("cidCompanyId") val cidCompanyId: Int?,
        @field:b_2("cidStatus") val cidStatus: String?,
        @field:b_2("clientAccountId") val clientAccountId: Int?,
        @field:b_2("clientId") val clientId: Int?,
        @field:b_2("clientIdEpurs") val clientIdEpurs: ClientIdEpurs?,
        @field:b_2("clientIdId") val clientIdId: Int?,
        @field:b_2("clientIdIdentifier") val clientIdIdentifier: String?,
        @field:b_2("clientIdToken") val clientIdToken: String?,
        @field:b_2("clientIdType") val clientIdType: String?,
        @field:b_2("clientTariffProfile") val clientTariffProfile: String?,
        @field:b_2("contractClass") val contractClass: String?,
        @field:b_2("expiryDate") val expiryDate: String?,
        @field:b_2("priceCode") val priceCode: String?,
        @field:b_2("serviceRestrictions") val serviceRestrictions: List<ServiceRestriction>?
    )

    data class AdditionalEMVToken(
        @field:b_2("emvCardMedia") val emvCardMedia: String?,
        @field:b_2("token") val token: String?
    )

    data class ClientIdEpurs(
        @field:b_2("epursBalance") val epursBalance: Int?,
        @field:b_2("typOfPayMean") val typOfPayMean: String?
    )

    /**
     * Nothing here sorts restrictions by serviceOrder. They keep the order in which they were
     * received.
     */
    data class ServiceRestriction(
        @field:b_2("service") val service: String?,
        @field:b_2("serviceOrder") val serviceOrder: Int?,
        @field:b_2("serviceType") val serviceType: String?
    )
}
