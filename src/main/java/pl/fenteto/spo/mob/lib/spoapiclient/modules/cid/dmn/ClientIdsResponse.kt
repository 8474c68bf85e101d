/*
 * Describes, as Gson-mapped data classes, a paged JSON response that lists client IDs. The top
 * level holds an "_embedded" wrapper with the list of client ID records and a "page" block of
 * paging counters. Each record nests its serviced client, cards and service restrictions as
 * further data classes. SerializedName is imported as FieldKey, and the @field: target puts it on
 * the backing field, where Gson reads it.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.cid.dmn

import com.google.gson.annotations.SerializedName as FieldKey

/**
 * The "page" property uses the Page class nested inside ClientIdResourceLightV2, even though
 * paging belongs to the whole response.
 */
data class ClientIdsResponse(
    @field:FieldKey("_embedded") var embedded: Embedded,
    @field:FieldKey("page") val page: Embedded.ClientIdResourceLightV2.Page
) {
    /**
     * Wraps the list under the JSON key clientIdResourceLightV2List.
     */
    data class Embedded(
        @field:FieldKey("clientIdResourceLightV2List") var clientIdResourceLightV2List: List<ClientIdResourceLightV2>
    ) {
        /**
         * Dates, statuses and codes stay as the raw JSON strings, and no parsing or checking
         * happens here.
         */
        data class ClientIdResourceLightV2(
            @field:FieldKey("activationDate") var activationDate: String?,
            @field:FieldKey("cidStatus") var cidStatus: String?,
            @field:FieldKey("clientIdType") var clientIdType: String?,
            @field:FieldKey("clientIdUID") var clientIdUID: String?,
            @field:FieldKey("clientIdId") var clientIdId: Int?,
            @field:FieldKey("lastModification") var lastModification: String?,
            @field:FieldKey("expiryDate") var expiryDate: String?,
            @field:FieldKey("issueDate") var issueDate: String?,
            @field:FieldKey("issuer") var issuer: String?,
            @field:FieldKey("priceCode") var priceCode: String?,
            @field:FieldKey("actualUserProfile") var actualUserProfile: String?,
            @field:FieldKey("userProfileExpiry") var userProfileExpiry: String?,
            @field:FieldKey("clientTariffProfile") var clientTariffProfile: String?,
            @field:FieldKey("tariffProfileExpiry") var tariffProfileExpiry: String?,
            @field:FieldKey("servicedClient") var servicedClient: ServicedClient,
            @field:FieldKey("serviceRestrictions") var serviceRestrictions: List<ServiceRestrictions>?,
            @field:FieldKey("deviceOSVer") var deviceOSVer: String?,
            @field:FieldKey("deviceOS") var deviceOS: String?,
            @field:FieldKey("deviceModel") var deviceModel: String?,
            @field:FieldKey("deviceName") var deviceName: String?,
            @field:FieldKey("clientCards") var clientCards: List<ClientCards>?,
            @field:FieldKey("FID") var FID: String?,
            @field:FieldKey("description") val description: String?,
            @field:FieldKey("clientIdToken") val clientIdToken: String?,
        ) {

            // Cards tied to this client ID, each with its numeric id, UID, number, type and status
            // code.
            data class ClientCards(
                @field:FieldKey("releaseDate") var releaseDate: String?,
                @field:FieldKey("deliveryDate") var deliveryDate: String?,
                @field:FieldKey("cardId") var cardId: Int?,
                @field:FieldKey("cardUID") var cardUID: String?,
                @field:FieldKey("cardNumber") var cardNumber: String?,
                @field:FieldKey("cardType") var cardType: String?,
                @field:FieldKey("statusCode") var statusCode: String?,
                @field:FieldKey("dupliCardId") var dupliCardId: Int?
            )

            // serviceOrder is kept as a plain number, and this class does not sort restrictions by
            // it.
            data class ServiceRestrictions(
                @field:FieldKey("serviceOrder") var serviceOrder: Int?,
                @field:FieldKey("service") var service: String?,
                @field:FieldKey("serviceType") var serviceType: String?
            )

            // The client that this client ID serves.
            data class ServicedClient(
                @field:FieldKey("clientUID") var clientUID: String?,
                @field:FieldKey("clientId") var clientId: Int?,
                @field:FieldKey("clientDescription") var clientDescription: String?
            )

            // With no FieldKey, Gson matches keys to these property names as written. Because
            // every parameter has a default, Kotlin also generates a no-arg constructor.
            data class Page(
                val size: Int? = null,
                val totalElements: Int? = null,
                val totalPages: Int? = null,
                val number: Int? = null
            )

            // Wraps a "self" object whose only field is an href string.
            data class Links(
                @field:FieldKey("self") var self: Self?
            ) {
                data class Self(
                    @field:FieldKey("href") var href: String?
                )
            }
        }
    }
}
