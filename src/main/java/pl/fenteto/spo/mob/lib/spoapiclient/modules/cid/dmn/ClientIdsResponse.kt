package pl.fenteto.spo.mob.lib.spoapiclient.modules.cid.dmn

import com.google.gson.annotations.SerializedName

/**
 * Client IDs in one page of results. The list sits under the "_embedded" key and the paging
 * counters under "page". The page type is reached through ClientIdResourceLightV2 only because
 * Page is declared nested there, although it describes the whole response.
 */
data class ClientIdsResponse(
    @field:SerializedName("_embedded") var embedded: Embedded,
    @field:SerializedName("page") val page: Embedded.ClientIdResourceLightV2.Page
) {
    data class Embedded(
        @field:SerializedName("clientIdResourceLightV2List") var clientIdResourceLightV2List: List<ClientIdResourceLightV2>
    ) {
        /**
         * servicedClient is the only non-null field, so every other key may be missing and stay
         * null. description and clientIdToken are read-only; all other fields can be reassigned
         * after construction.
         */
        data class ClientIdResourceLightV2(
            @field:SerializedName("activationDate") var activationDate: String?,
            @field:SerializedName("cidStatus") var cidStatus: String?,
            @field:SerializedName("clientIdType") var clientIdType: String?,
            @field:SerializedName("clientIdUID") var clientIdUID: String?,
            @field:SerializedName("clientIdId") var clientIdId: Int?,
            @field:SerializedName("lastModification") var lastModification: String?,
            @field:SerializedName("expiryDate") var expiryDate: String?,
            @field:SerializedName("issueDate") var issueDate: String?,
            @field:SerializedName("issuer") var issuer: String?,
            @field:SerializedName("priceCode") var priceCode: String?,
            @field:SerializedName("actualUserProfile") var actualUserProfile: String?,
            @field:SerializedName("userProfileExpiry") var userProfileExpiry: String?,
            @field:SerializedName("clientTariffProfile") var clientTariffProfile: String?,
            @field:SerializedName("tariffProfileExpiry") var tariffProfileExpiry: String?,
            @field:SerializedName("servicedClient") var servicedClient: ServicedClient,
            @field:SerializedName("serviceRestrictions") var serviceRestrictions: List<ServiceRestrictions>?,
            @field:SerializedName("deviceOSVer") var deviceOSVer: String?,
            @field:SerializedName("deviceOS") var deviceOS: String?,
            @field:SerializedName("deviceModel") var deviceModel: String?,
            @field:SerializedName("deviceName") var deviceName: String?,
            @field:SerializedName("clientCards") var clientCards: List<ClientCards>?,
            @field:SerializedName("FID") var FID: String?,
            @field:SerializedName("description") val description: String?,
            @field:SerializedName("clientIdToken") val clientIdToken: String?,
        ) {

            data class ClientCards(
                @field:SerializedName("releaseDate") var releaseDate: String?,
                @field:SerializedName("deliveryDate") var deliveryDate: String?,
                @field:SerializedName("cardId") var cardId: Int?,
                @field:SerializedName("cardUID") var cardUID: String?,
                @field:SerializedName("cardNumber") var cardNumber: String?,
                @field:SerializedName("cardType") var cardType: String?,
                @field:SerializedName("statusCode") var statusCode: String?,
                @field:SerializedName("dupliCardId") var dupliCardId: Int?
            )

            data class ServiceRestrictions(
                @field:SerializedName("serviceOrder") var serviceOrder: Int?,
                @field:SerializedName("service") var service: String?,
                @field:SerializedName("serviceType") var serviceType: String?
            )

            // The enclosing property is non-null, yet each field here may still be null.
            data class ServicedClient(
                @field:SerializedName("clientUID") var clientUID: String?,
                @field:SerializedName("clientId") var clientId: Int?,
                @field:SerializedName("clientDescription") var clientDescription: String?
            )

            // Every counter defaults to null, so a Page can be built with no arguments, and a
            // missing count stays null rather than becoming zero. Unlike the other classes, these
            // fields carry no SerializedName.
            data class Page(
                val size: Int? = null,
                val totalElements: Int? = null,
                val totalPages: Int? = null,
                val number: Int? = null
            )

            data class Links(
                @field:SerializedName("self") var self: Self?
            ) {
                data class Self(
                    @field:SerializedName("href") var href: String?
                )
            }
        }
    }
}
