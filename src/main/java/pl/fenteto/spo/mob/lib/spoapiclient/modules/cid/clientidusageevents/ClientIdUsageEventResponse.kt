/*
 * Describes a paged client-id usage events response as nested data classes that Gson fills from
 * JSON by the keys given to FieldKey. The top level holds the embedded resource list, links and
 * page data; each resource carries card and client-id fields plus its events, and an event may
 * carry card payment details. Every parameter has a default, so a missing key keeps its default.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.cid.clientidusageevents

import com.google.gson.annotations.SerializedName as FieldKey
import pl.fenteto.spo.mob.lib.spoapiclient.common.Links
import pl.fenteto.spo.mob.lib.spoapiclient.common.Page

/**
 * A response without a page key gets a Page built from four zeros, so page is never left unset.
 */
data class ClientIdUsageEventResponse(
    @FieldKey("_embedded") val embedded: Embedded = Embedded(),
    @FieldKey("_links") val links: Links = Links(),
    @FieldKey("page") val page: Page = Page(0, 0, 0, 0)
) {

    data class Embedded(
        @FieldKey("clientIdUsageEventResourceList") val clientIdUsageEventResourceList: List<ClientIdUsageEventResource> = emptyList()
    ) {

        /**
         * cardNumber is typed Any, so Gson stores whatever JSON value arrives, such as a String,
         * Double, List or Map.
         */
        data class ClientIdUsageEventResource(
            @FieldKey("_links") val links: Links = Links(),
            @FieldKey("cardId") val cardId: String = "",
            @FieldKey("cardNumber") val cardNumber: Any = Any(),
            @FieldKey("cardType") val cardType: String = "",
            @FieldKey("cardUID") val cardUID: String = "",
            @FieldKey("clientIdEvent") val clientIdEvent: List<ClientIdEvent> = emptyList(),
            @FieldKey("clientIdId") val clientIdId: Int = 0,
            @FieldKey("clientIdType") val clientIdType: String = "",
            @FieldKey("servicedClientId") val servicedClientId: Int = 0
        ) {

            /**
             * clientCardDetails is read from the JSON key clientCardForDetails and stays null when
             * that key is absent.
             */
            data class ClientIdEvent(
                @FieldKey("clientCardForDetails") val clientCardDetails: ClientCardForDetails? = null,
                @FieldKey("contractId") val contractId: Int = 0,
                @FieldKey("eventDate") val eventDate: String = "",
                @FieldKey("eventLocalisation") val eventLocalisation: String = "",
                @FieldKey("eventType") val eventType: String = "",
                @FieldKey("eventTypeDesc") val eventTypeDesc: String = "",
                @FieldKey("cardContractId") val cardContractId: Long = 0,
            ) {
                /**
                 * transactionUniqueIdentifier is nullable, so an explicit JSON null replaces its
                 * empty-string default.
                 */
                data class ClientCardForDetails(
                    @FieldKey("eventQuantity") val eventQuantity: Int = 0,
                    @FieldKey("eventValue") val eventValue: Double = 0.0,
                    @FieldKey("transactionUniqueIdentifier") val transactionUniqueIdentifier: String? = "",
                    @FieldKey("paymentType") val paymentType: String = ""
                    )
            }

        }
    }
}
