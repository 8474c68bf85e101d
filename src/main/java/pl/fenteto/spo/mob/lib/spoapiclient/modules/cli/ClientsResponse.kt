package pl.fenteto.spo.mob.lib.spoapiclient.modules.cli

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every property is nullable, so callers must handle null for embedded, the list and each field
 * before use.
 */
data class ClientsResponse(
    @field:b_2("_embedded")
    var embedded: Embedded?
) {
    data class Embedded(
        @field:b_2("sPOClientLightList")
        var sPOClientLightList: List<SPOClientLight>?
    ) {
        /**
         * birthDate stays a String here with no date parsing. Fields typed Any? have no fixed
         * type, so reading them needs a runtime check or cast.
         */
        data class SPOClientLight(
            @field:b_2("birthDate")
            var birthDate: String?,
            @field:b_2("birthPlace")
            var birthPlace: Any?,
            @field:b_2("citizenship")
            var citizenship: String?,
            @field:b_2("clientAddresses")
            var clientAddresses: List<ClientAddresse>?,
            @field:b_2("clientID")
            var clientID: Int?,
            @field:b_2("clientStatus")
            var clientStatus: Any?,
            @field:b_2("clientUID")
            var clientUID: Any?,
            @field:b_2("deviceSeries")
            var deviceSeries: Int?,
            @field:b_2("deviceType")
            var deviceType: String?,
            @field:b_2("idNumber")
            var idNumber: String?,
            @field:b_2("lastModification")
            var lastModification: Any?,
            @field:b_2("name")
            var name: String?,
            @field:b_2("photo")
            var photo: Any?,
            @field:b_2("placeOfRequestId")
            var placeOfRequestId: Int?,
            @field:b_2("prefix")
            var prefix: Any?,
            @field:b_2("suffix")
            var suffix: Any?,
            @field:b_2("surname")
            var surname: String?,
            @field:b_2("taxCode")
            var taxCode: Any?
        ) {
            /**
             * Postcode, street and apartment numbers are held as String, so leading zeros and
             * letters are kept as given.
             */
            data class ClientAddresse(
                @field:b_2("addressFull")
                var addressFull: Any?,
                @field:b_2("addressTypeCode")
                var addressTypeCode: String?,
                @field:b_2("apartmentNumber")
                var apartmentNumber: String?,
                @field:b_2("country")
                var country: String?,
                @field:b_2("post")
                var post: String?,
                @field:b_2("postcode")
                var postcode: String?,
                @field:b_2("region")
                var region: Any?,
                @field:b_2("street")
                var street: String?,
                @field:b_2("streetNumber")
                var streetNumber: String?,
                @field:b_2("town")
                var town: String?
            )
        }
    }
}
