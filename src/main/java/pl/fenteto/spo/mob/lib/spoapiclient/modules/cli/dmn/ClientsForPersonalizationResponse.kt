/*
 * Holds one client record that Gson decodes from JSON, with each property bound to its JSON key by
 * @SerializedName, so renaming a Kotlin property does not change the mapping. Every property is
 * nullable because Gson leaves a field null when its key is absent. The nested Links type maps the
 * "_links" object, and its three nested classes each describe one link entry.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.cli.dmn

import com.google.gson.annotations.SerializedName

/**
 * birthDate, dataValidFrom and dataValidTo stay raw strings, so callers must parse them and handle
 * null themselves.
 */
data class ClientsForPersonalizationResponse(
    @SerializedName("birthDate")
    var birthDate: String?,
    @SerializedName("clientDataId")
    var clientDataId: Int?,
    @SerializedName("clientId")
    var clientId: Int?,
    @SerializedName("dataValidFrom")
    var dataValidFrom: String?,
    @SerializedName("dataValidTo")
    var dataValidTo: String?,
    @SerializedName("description")
    var description: String?,
    @SerializedName("firstName")
    var firstName: String?,
    @SerializedName("_links")
    var links: Links?,
    @SerializedName("mimeType")
    var mimeType: String?,
    @SerializedName("photo")
    var photo: String?,
    @SerializedName("surname")
    var surname: String?
) {
    /**
     * Only the keys additionalProp1, additionalProp2 and additionalProp3 are read, and Gson skips
     * any other key under "_links". A response with other link names therefore yields a Links
     * object whose three fields are all null.
     */
    data class Links(
        @SerializedName("additionalProp1")
        var additionalProp1: AdditionalProp1?,
        @SerializedName("additionalProp2")
        var additionalProp2: AdditionalProp2?,
        @SerializedName("additionalProp3")
        var additionalProp3: AdditionalProp3?
    ) {
        /**
         * Its fields follow a hypermedia link object, where href is the target and templated says
         * whether href holds URI template variables.
         */
        data class AdditionalProp1(
            @SerializedName("deprecation")
            var deprecation: String?,
            @SerializedName("href")
            var href: String?,
            @SerializedName("hreflang")
            var hreflang: String?,
            @SerializedName("name")
            var name: String?,
            @SerializedName("profile")
            var profile: String?,
            @SerializedName("rel")
            var rel: String?,
            @SerializedName("templated")
            var templated: Boolean?,
            @SerializedName("title")
            var title: String?,
            @SerializedName("type")
            var type: String?
        )

        /**
         * It has the same fields as AdditionalProp1 but is a separate type, so one cannot be
         * passed where the other is expected without copying its fields.
         */
        data class AdditionalProp2(
            @SerializedName("deprecation")
            var deprecation: String?,
            @SerializedName("href")
            var href: String?,
            @SerializedName("hreflang")
            var hreflang: String?,
            @SerializedName("name")
            var name: String?,
            @SerializedName("profile")
            var profile: String?,
            @SerializedName("rel")
            var rel: String?,
            @SerializedName("templated")
            var templated: Boolean?,
            @SerializedName("title")
            var title: String?,
            @SerializedName("type")
            var type: String?
        )

        /**
         * Its fields match the other two link classes, so a change to the link shape has to be
         * made in all three.
         */
        data class AdditionalProp3(
            @SerializedName("deprecation")
            var deprecation: String?,
            @SerializedName("href")
            var href: String?,
            @SerializedName("hreflang")
            var hreflang: String?,
            @SerializedName("name")
            var name: String?,
            @SerializedName("profile")
            var profile: String?,
            @SerializedName("rel")
            var rel: String?,
            @SerializedName("templated")
            var templated: Boolean?,
            @SerializedName("title")
            var title: String?,
            @SerializedName("type")
            var type: String?
        )
    }
}
