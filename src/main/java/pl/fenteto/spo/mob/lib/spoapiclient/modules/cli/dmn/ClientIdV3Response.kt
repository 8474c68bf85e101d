package pl.fenteto.spo.mob.lib.spoapiclient.modules.cli.dmn

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a payload without "_embedded" or "sPOClientList" still builds an
 * object; callers must null-check each level before reading clients.
 */
data class ClientIdV3Response(
    @SerializedName("_embedded")var embedded: Embedded?
) {
    data class Embedded(
        @SerializedName("sPOClientList")var sPOClientList: List<SPOClient>?
    ) {
        /**
         * clientUID is typed Any?, so no JSON shape is fixed for it here; check its runtime type
         * before casting.
         */
        data class SPOClient(
            @SerializedName("clientAccountId") var clientAccountId: Int?,
            @SerializedName("clientData")var clientData: List<ClientData>?,
            @SerializedName("clientId") var clientId: Int?,
            @SerializedName("clientStatus")var clientStatus: String?,
            @SerializedName("clientType") var clientType: String?,
            @SerializedName("clientUID")var clientUID: Any?,
            @SerializedName("idNumber") var idNumber: String?,
            @SerializedName("isGDPR") var isGDPR: Boolean?,
            @SerializedName("_links") var links: Links?
        ) {
            /**
             * Dates stay as unparsed strings and must be parsed by the caller. clientRelations and
             * mimeType are untyped like clientUID.
             */
            data class ClientData(
                @SerializedName("birthDate") var birthDate: String?,
                @SerializedName("birthPlace") var birthPlace: String?,
                @SerializedName("citizenship") var citizenship: String?,
                @SerializedName("clientDataId") var clientDataId: Int?,
                @SerializedName("clientRelations")var clientRelations: Any?,
                @SerializedName("dataValidFrom") var dataValidFrom: String?,
                @SerializedName("dataValidTo") var dataValidTo: String?,
                @SerializedName("description") var description: String?,
                @SerializedName("firstName") var firstName: String?,
                @SerializedName("mimeType") var mimeType: Any?,
                @SerializedName("photo") var photo: String?,
                @SerializedName("prefix") var prefix: String?,
                @SerializedName("suffix") var suffix: String?,
                @SerializedName("surName") var surName: String?
            )

            data class Links(
                @SerializedName("self")var self: Self?
            ) {
                data class Self(
                    @SerializedName("href") var href: String?
                )
            }
        }
    }
}
