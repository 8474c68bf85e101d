/*
 * Describes the JSON body of a paged client-history response so that Gson can map it into nested,
 * immutable Kotlin data classes. The top level is split HAL-style into an _embedded block with the
 * record list, a _links block and page metadata. Each record holds dated versions of personal
 * data, and each version holds relations, contact entries and addresses. The types have no
 * behaviour: data goes from Gson parsing into these objects and then to callers reading fields.
 * Gson's SerializedName annotation is imported under the alias FieldKey, so each JSON key is fixed
 * separately from its Kotlin property name.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.cli.dmn

import com.google.gson.annotations.SerializedName as FieldKey
import pl.fenteto.spo.mob.lib.spoapiclient.common.Links
import pl.fenteto.spo.mob.lib.spoapiclient.common.Page

/**
 * Every part is nullable with a null default, so an empty JSON object still maps to an instance,
 * and callers must check embedded before reading records.
 */
data class ClientHistoriesResponse(
    @FieldKey("_embedded")
    val embedded: Embedded? = null,
    @FieldKey("_links")
    val links: Links? = null,
    @FieldKey("page")
    val page: Page? = null,
) {
    /**
     * Wraps the record list under its exact JSON key. A missing or null key gives a null list, not
     * an empty one.
     */
    data class Embedded(
        @FieldKey("sPOClientIndividualPersonHistoryCollModeList")
        val sPOClientIndividualPersonHistoryCollModeList: List<SPOClientIndividualPersonHistoryCollModeList>? = null
    ) {
        /**
         * One client record in the history list. clientId, clientStatus, clientType and isGDPR
         * have no default, so building one in Kotlin requires them, while clientData lists the
         * dated data versions.
         */
        data class SPOClientIndividualPersonHistoryCollModeList(
            @FieldKey("clientAccountId")
            val clientAccountId: Int? = null,
            @FieldKey("clientId")
            val clientId: Int,
            @FieldKey("clientStatus")
            val clientStatus: String,
            @FieldKey("clientType")
            val clientType: String,
            @FieldKey("clientUID")
            val clientUID: String? = null,
            @FieldKey("isGDPR")
            val isGDPR: Boolean,
            @FieldKey("clientData")
            val clientData: List<ClientData>? = null,
            @FieldKey("idNumber")
            val idNumber: String? = null,
            @FieldKey("_links")
            val links: Links? = null,
        ) {
            /**
             * One dated version of a person's data. dataValidFrom is required and dataValidTo may
             * be absent, and both stay raw strings, so any date parsing or ordering is up to the
             * caller. It refers to ClientContactData and ClientAddress, which are declared as
             * siblings in the enclosing record type rather than inside this class.
             */
            data class ClientData(
                @FieldKey("clientDataId")
                val clientDataId: Int,
                @FieldKey("dataValidFrom")
                val dataValidFrom: String,
                @FieldKey("dataValidTo")
                val dataValidTo: String? = null,
                @FieldKey("description")
                val description: String? = null,
                @FieldKey("clientRelations")
                val clientRelations: List<ClientRelation>? = null,
                @FieldKey("clientContactData")
                val clientContactData: List<ClientContactData>? = null,
                @FieldKey("clientAddress")
                val clientAddress: List<ClientAddress>? = null,
                @FieldKey("citizenship")
                val citizenship: String? = null,
                @FieldKey("firstName")
                val firstName: String,
                @FieldKey("birthPlace")
                val birthPlace: String? = null,
                @FieldKey("prefix")
                val prefix: String? = null,
                @FieldKey("surName")
                val surName: String,
                @FieldKey("suffix")
                val suffix: String? = null,
                @FieldKey("birthDate")
                val birthDate: String? = null,
                @FieldKey("mimeType")
                val mimeType: String? = null,
                @FieldKey("photo")
                val photo: String? = null,
            ) {

                /**
                 * Links this person to another client by its id, with a relation code kept as a
                 * plain string.
                 */
                data class ClientRelation(
                    @FieldKey("relationClientId")
                    val relationClientId: Int,
                    @FieldKey("relationCode")
                    val relationCode: String,
                )
            }

            /**
             * All address parts are optional except addressType. latitude and longitude map to
             * Double and stay null when their keys are missing.
             */
            data class ClientAddress(
                @FieldKey("addressDataId")
                val addressDataId: Int? = null,
                @FieldKey("addressFull")
                val addressFull: String? = null,
                @FieldKey("addressType")
                val addressType: String,
                @FieldKey("apartmentNumber")
                val apartmentNumber: String? = null,
                @FieldKey("country")
                val country: String? = null,
                @FieldKey("latitude")
                val latitude: Double? = null,
                @FieldKey("longitude")
                val longitude: Double? = null,
                @FieldKey("post")
                val post: String? = null,
                @FieldKey("postCode")
                val postCode: String? = null,
                @FieldKey("region")
                val region: String? = null,
                @FieldKey("street")
                val street: String? = null,
                @FieldKey("streetNumber")
                val streetNumber: String? = null,
                @FieldKey("town")
                val town: String? = null,
            )

            /**
             * Only contactType is required. Nothing here enforces which of emailAddress or
             * phoneNumber is filled.
             */
            data class ClientContactData(
                @FieldKey("comments")
                val comments: String? = null,
                @FieldKey("contactDataId")
                val contactDataId: Int? = null,
                @FieldKey("contactType")
                val contactType: String,
                @FieldKey("emailAddress")
                val emailAddress: String? = null,
                @FieldKey("person")
                val person: String? = null,
                @FieldKey("phoneNumber")
                val phoneNumber: String? = null,
            )
        }
    }
}
