package pl.fenteto.spo.mob.lib.spoapiclient.modules.cli.dmn

import com.google.gson.annotations.SerializedName
import pl.fenteto.spo.mob.lib.spoapiclient.common.Links
import pl.fenteto.spo.mob.lib.spoapiclient.common.Page

/**
 * Keys follow the HAL style, with payload under "_embedded" and navigation under "_links". Every
 * part defaults to null, so an empty page is representable.
 */
data class ClientHistoriesResponse(
    @SerializedName("_embedded")
    val embedded: Embedded? = null,
    @SerializedName("_links")
    val links: Links? = null,
    @SerializedName("page")
    val page: Page? = null,
) {
    data class Embedded(
        @SerializedName("sPOClientIndividualPersonHistoryCollModeList")
        val sPOClientIndividualPersonHistoryCollModeList: List<SPOClientIndividualPersonHistoryCollModeList>? = null
    ) {
        /**
         * clientId, clientStatus, clientType and isGDPR have no default value, so callers
         * constructing this must always supply them.
         */
        data class SPOClientIndividualPersonHistoryCollModeList(
            @SerializedName("clientAccountId")
            val clientAccountId: Int? = null,
            @SerializedName("clientId")
            val clientId: Int,
            @SerializedName("clientStatus")
            val clientStatus: String,
            @SerializedName("clientType")
            val clientType: String,
            @SerializedName("clientUID")
            val clientUID: String? = null,
            @SerializedName("isGDPR")
            val isGDPR: Boolean,
            @SerializedName("clientData")
            val clientData: List<ClientData>? = null,
            @SerializedName("idNumber")
            val idNumber: String? = null,
            @SerializedName("_links")
            val links: Links? = null,
        ) {
            /**
             * Kept as String, so dates are not parsed or validated here. A null dataValidTo is
             * simply absent; any meaning for it is left to callers. ClientAddress and
             * ClientContactData resolve to the sibling classes in the enclosing type, not to
             * classes nested in this one.
             */
            data class ClientData(
                @SerializedName("clientDataId")
                val clientDataId: Int,
                @SerializedName("dataValidFrom")
                val dataValidFrom: String,
                @SerializedName("dataValidTo")
                val dataValidTo: String? = null,
                @SerializedName("description")
                val description: String? = null,
                @SerializedName("clientRelations")
                val clientRelations: List<ClientRelation>? = null,
                @SerializedName("clientContactData")
                val clientContactData: List<ClientContactData>? = null,
                @SerializedName("clientAddress")
                val clientAddress: List<ClientAddress>? = null,
                @SerializedName("citizenship")
                val citizenship: String? = null,
                @SerializedName("firstName")
                val firstName: String,
                @SerializedName("birthPlace")
                val birthPlace: String? = null,
                @SerializedName("prefix")
                val prefix: String? = null,
                @SerializedName("surName")
                val surName: String,
                @SerializedName("suffix")
                val suffix: String? = null,
                @SerializedName("birthDate")
                val birthDate: String? = null,
                @SerializedName("mimeType")
                val mimeType: String? = null,
                @SerializedName("photo")
                val photo: String? = null,
            ) {

                /**
                 * Both fields are required; a relation carries only the other client's id, not its
                 * data.
                 */
                data class ClientRelation(
                    @SerializedName("relationClientId")
                    val relationClientId: Int,
                    @SerializedName("relationCode")
                    val relationCode: String,
                )
            }

            /**
             * Nested beside ClientData rather than inside it, so moving it changes the type's
             * qualified name for every user. Only addressType has no default; the coordinates may
             * be null independently of each other.
             */
            data class ClientAddress(
                @SerializedName("addressDataId")
                val addressDataId: Int? = null,
                @SerializedName("addressFull")
                val addressFull: String? = null,
                @SerializedName("addressType")
                val addressType: String,
                @SerializedName("apartmentNumber")
                val apartmentNumber: String? = null,
                @SerializedName("country")
                val country: String? = null,
                @SerializedName("latitude")
                val latitude: Double? = null,
                @SerializedName("longitude")
                val longitude: Double? = null,
                @SerializedName("post")
                val post: String? = null,
                @SerializedName("postCode")
                val postCode: String? = null,
                @SerializedName("region")
                val region: String? = null,
                @SerializedName("street")
                val street: String? = null,
                @SerializedName("streetNumber")
                val streetNumber: String? = null,
                @SerializedName("town")
                val town: String? = null,
            )

            /**
             * Only contactType is required; which of email or phone is set is not enforced here.
             */
            data class ClientContactData(
                @SerializedName("comments")
                val comments: String? = null,
                @SerializedName("contactDataId")
                val contactDataId: Int? = null,
                @SerializedName("contactType")
                val contactType: String,
                @SerializedName("emailAddress")
                val emailAddress: String? = null,
                @SerializedName("person")
                val person: String? = null,
                @SerializedName("phoneNumber")
                val phoneNumber: String? = null,
            )
        }
    }
}
