package pl.fenteto.spo.mob.lib.spoapiclient.modules.cid.clientidusageevents

import com.google.gson.annotations.SerializedName
import pl.fenteto.spo.mob.lib.spoapiclient.common.Links
import pl.fenteto.spo.mob.lib.spoapiclient.common.Page

/**
 * Every field has a default, so an empty instance holds no events and an all-zero page.
 */
data class ClientIdUsageEventResponse(
    @SerializedName("_embedded") val embedded: Embedded = Embedded(),
    @SerializedName("_links") val links: Links = Links(),
    @SerializedName("page") val page: Page = Page(0, 0, 0, 0)
) {

    data class Embedded(
        @SerializedName("clientIdUsageEventResourceList") val clientIdUsageEventResourceList: List<ClientIdUsageEventResource> = emptyList()
    ) {

        /**
         * cardNumber is typed Any, so callers must check its runtime type before use.
         */
        data class ClientIdUsageEventResource(
            @SerializedName("_links") val links: Links = Links(),
            @SerializedName("cardId") val cardId: String = "",
            @SerializedName("cardNumber") val cardNumber: Any = Any(),
            @SerializedName("cardType") val cardType: String = "",
            @SerializedName("cardUID") val cardUID: String = "",
            @SerializedName("clientIdEvent") val clientIdEvent: List<ClientIdEvent> = emptyList(),
            @SerializedName("clientIdId") val clientIdId: Int = 0,
            @SerializedName("clientIdType") val clientIdType: String = "",
            @SerializedName("servicedClientId") val servicedClientId: Int = 0
        ) {

            /**
             * Property clientCardDetails maps to key "clientCardForDetails". Renaming the property
             * keeps the mapping, but changing the key breaks it. It defaults to null, so callers
             * must handle events without details.
             */
            data class ClientIdEvent(
                @SerializedName("clientCardForDetails") val clientCardDetails: ClientCardForDetails? = null,
                @SerializedName("contractId") val contractId: Int = 0,
                @SerializedName("eventDate") val eventDate: String = "",
                @SerializedName("eventLocalisation") val eventLocalisation: String = "",
                @SerializedName("eventType") val eventType: String = "",
                @SerializedName("eventTypeDesc") val eventTypeDesc: String = "",
                @SerializedName("cardContractId") val cardContractId: Long = 0,
            ) {
                /**
                 * transactionUniqueIdentifier is nullable yet defaults to "", so both null and ""
                 * can mean no identifier.
                 */
                data class ClientCardForDetails(
                    @SerializedName("eventQuantity") val eventQuantity: Int = 0,
                    @SerializedName("eventValue") val eventValue: Double = 0.0,
                    @SerializedName("transactionUniqueIdentifier") val transactionUniqueIdentifier: String? = "",
                    @SerializedName("paymentType") val paymentType: String = ""
                    )
            }

        }
    }
}
