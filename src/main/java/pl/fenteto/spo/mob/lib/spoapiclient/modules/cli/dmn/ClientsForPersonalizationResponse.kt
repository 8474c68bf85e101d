package pl.fenteto.spo.mob.lib.spoapiclient.modules.cli.dmn

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is nullable and mutable, so callers must null-check each value. Dates stay plain
 * strings and are not parsed here. Equality, hashCode and copy() cover all eleven fields.
 */
data class ClientsForPersonalizationResponse(
    @b_2("birthDate")
    var birthDate: String?,
    @b_2("clientDataId")
    var clientDataId: Int?,
    @b_2("clientId")
    var clientId: Int?,
    @b_2("dataValidFrom")
    var dataValidFrom: String?,
    @b_2("dataValidTo")
    var dataValidTo: String?,
    @b_2("description")
    var description: String?,
    @b_2("firstName")
    var firstName: String?,
    @b_2("_links")
    var links: Links?,
    @b_2("mimeType")
    var mimeType: String?,
    @b_2("photo")
    var photo: String?,
    @b_2("surname")
    var surname: String?
) {
    /**
     * The three entries are separate nested types with matching fields, so a value of one cannot
     * be assigned where another is expected.
     */
    data class Links(
        @b_2("additionalProp1")
        var additionalProp1: AdditionalProp1?,
        @b_2("additionalProp2")
        var additionalProp2: AdditionalProp2?,
        @b_2("additionalProp3")
        var additionalProp3: AdditionalProp3?
    ) {
        data class AdditionalProp1(
            @b_2("deprecation")
            var deprecation: String?,
            @b_2("href")
            var href: String?,
            @b_2("hreflang")
            var hreflang: String?,
            @b_2("name")
            var name: String?,
            @b_2("profile")
            var profile: String?,
            @b_2("rel")
            var rel: String?,
            @b_2("templated")
            var templated: Boolean?,
            @b_2("title")
            var title: String?,
            @b_2("type")
            var type: String?
        )

        /**
         * Same fields as AdditionalProp1, but a distinct type, so data-class equals never treats
         * an instance of one as equal to the other.
         */
        data class AdditionalProp2(
            @b_2("deprecation")
            var deprecation: String?,
            @b_2("href")
            var href: String?,
            @b_2("hreflang")
            var hreflang: String?,
            @b_2("name")
            var name: String?,
            @b_2("profile")
            var profile: String?,
            @b_2("rel")
            var rel: String?,
            @b_2("templated")
            var templated: Boolean?,
            @b_2("title")
            var title: String?,
            @b_2("type")
            var type: String?
        )

        data class AdditionalProp3(
            @b_2("deprecation")
            var deprecation: String?,
            @b_2("href")
            var href: String?,
            @b_2("hreflang")
            var hreflang: String?,
            @b_2("name")
            var name: String?,
            @b_2("profile")
            var profile: String?,
            @b_2("rel")
            var rel: String?,
            @b_2("templated")
            var templated: Boolean?,
            @b_2("title")
            var title: String?,
            @b_2("type")
            var type: String?
        )
    }
}
