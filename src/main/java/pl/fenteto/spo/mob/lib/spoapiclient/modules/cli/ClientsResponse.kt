/*
 * Describes, for Gson, a JSON client list response whose clients sit in an "_embedded" object. The
 * nested classes follow the JSON nesting: the response holds Embedded, which holds the client
 * list, and each client holds its addresses. Every property is a nullable var, so a missing key or
 * a JSON null leaves null rather than failing.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.cli

import com.google.gson.annotations.SerializedName

/**
 * Top-level wrapper; embedded is null when the response has no "_embedded" key.
 */
data class ClientsResponse(
    @field:SerializedName("_embedded")
    var embedded: Embedded?
) {
    /**
     * sPOClientLightList is null when its key is absent but an empty list for a JSON [], so
     * callers must handle both cases.
     */
    data class Embedded(
        @field:SerializedName("sPOClientLightList")
        var sPOClientLightList: List<SPOClientLight>?
    ) {
        /**
         * One client entry. Properties typed Any? take whatever Gson builds for that JSON value,
         * such as a String, a Double for a number, or a LinkedTreeMap for an object, so callers
         * must check the type before use.
         */
        data class SPOClientLight(
            @field:SerializedName("birthDate")
            var birthDate: String?,
            @field:SerializedName("birthPlace")
            var birthPlace: Any?,
            @field:SerializedName("citizenship")
            var citizenship: String?,
            @field:SerializedName("clientAddresses")
            var clientAddresses: List<ClientAddresse>?,
            @field:SerializedName("clientID")
            var clientID: Int?,
            @field:SerializedName("clientStatus")
            var clientStatus: Any?,
            @field:SerializedName("clientUID")
            var clientUID: Any?,
            @field:SerializedName("deviceSeries")
            var deviceSeries: Int?,
            @field:SerializedName("deviceType")
            var deviceType: String?,
            @field:SerializedName("idNumber")
            var idNumber: String?,
            @field:SerializedName("lastModification")
            var lastModification: Any?,
            @field:SerializedName("name")
            var name: String?,
            @field:SerializedName("photo")
            var photo: Any?,
            @field:SerializedName("placeOfRequestId")
            var placeOfRequestId: Int?,
            @field:SerializedName("prefix")
            var prefix: Any?,
            @field:SerializedName("suffix")
            var suffix: Any?,
            @field:SerializedName("surname")
            var surname: String?,
            @field:SerializedName("taxCode")
            var taxCode: Any?
        ) {
            // One entry of clientAddresses, with the same null and Any? handling as the client
            // fields.
            data class ClientAddresse(
                @field:SerializedName("addressFull")
                var addressFull: Any?,
                @field:SerializedName("addressTypeCode")
                var addressTypeCode: String?,
                @field:SerializedName("apartmentNumber")
                var apartmentNumber: String?,
                @field:SerializedName("country")
                var country: String?,
                @field:SerializedName("post")
                var post: String?,
                @field:SerializedName("postcode")
                var postcode: String?,
                @field:SerializedName("region")
                var region: Any?,
                @field:SerializedName("street")
                var street: String?,
                @field:SerializedName("streetNumber")
                var streetNumber: String?,
                @field:SerializedName("town")
                var town: String?
            )
        }
    }
}
