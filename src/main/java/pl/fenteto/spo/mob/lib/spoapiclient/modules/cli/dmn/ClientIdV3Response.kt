/*
 * Models a JSON client lookup response for Gson, which fills these nested data classes by matching
 * each FieldKey name to a JSON key. The root's _embedded object holds sPOClientList, whose client
 * records each carry dated data entries and a _links self href. Every property is nullable, so a
 * missing key or JSON null leaves null at any level.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.cli.dmn

import com.google.gson.annotations.SerializedName as FieldKey

data class ClientIdV3Response(
    @FieldKey("_embedded")var embedded: Embedded?
) {
    data class Embedded(
        @FieldKey("sPOClientList")var sPOClientList: List<SPOClient>?
    ) {
        /**
         * Properties typed Any, such as clientUID, take whatever Gson builds for the raw JSON
         * value, for example a map for an object or a Double for a number.
         */
        data class SPOClient(
            @FieldKey("clientAccountId") var clientAccountId: Int?,
            @FieldKey("clientData")var clientData: List<ClientData>?,
            @FieldKey("clientId") var clientId: Int?,
            @FieldKey("clientStatus")var clientStatus: String?,
            @FieldKey("clientType") var clientType: String?,
            @FieldKey("clientUID")var clientUID: Any?,
            @FieldKey("idNumber") var idNumber: String?,
            @FieldKey("isGDPR") var isGDPR: Boolean?,
            @FieldKey("_links") var links: Links?
        ) {
            /**
             * dataValidFrom and dataValidTo stay plain strings; no date parsing happens here.
             */
            data class ClientData(
                @FieldKey("birthDate") var birthDate: String?,
                @FieldKey("birthPlace") var birthPlace: String?,
                @FieldKey("citizenship") var citizenship: String?,
                @FieldKey("clientDataId") var clientDataId: Int?,
                @FieldKey("clientRelations")var clientRelations: Any?,
                @FieldKey("dataValidFrom") var dataValidFrom: String?,
                @FieldKey("dataValidTo") var dataValidTo: String?,
                @FieldKey("description") var description: String?,
                @FieldKey("firstName") var firstName: String?,
                @FieldKey("mimeType") var mimeType: Any?,
                @FieldKey("photo") var photo: String?,
                @FieldKey("prefix") var prefix: String?,
                @FieldKey("suffix") var suffix: String?,
                @FieldKey("surName") var surName: String?
            )

            data class Links(
                @FieldKey("self")var self: Self?
            ) {
                data class Self(
                    @FieldKey("href") var href: String?
                )
            }
        }
    }
}
