/*
 * Data holders that Gson fills from a JSON response: the top level carries error, id, state and a
 * "_links" object, which holds up to three link objects with the same eight fields each. Every
 * property is nullable, so a key missing from the JSON leaves that property null, and callers must
 * null-check before use.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn

import com.google.gson.annotations.SerializedName as FieldKey

data class AnonymizedClientAccountResponse(
    @field:FieldKey("error")
    val error: String?,
    @field:FieldKey("id")
    val id: String?,
    @field:FieldKey("_links")
    val links: Links?,
    @field:FieldKey("state")
    val state: String?
) {
    /**
     * Its three members are separate classes with identical fields, so a value of one cannot be
     * passed where another is expected even when their contents match.
     */
    data class Links(
        @field:FieldKey("additionalProp1")
        val additionalProp1: AdditionalProp1?,
        @field:FieldKey("additionalProp2")
        val additionalProp2: AdditionalProp2?,
        @field:FieldKey("additionalProp3")
        val additionalProp3: AdditionalProp3?
    ) {
        /**
         * templated is the only non-String field; as a Boolean? it stays null when the key is
         * absent rather than becoming false.
         */
        data class AdditionalProp1(
            @field:FieldKey("deprecation")
            val deprecation: String?,
            @field:FieldKey("href")
            val href: String?,
            @field:FieldKey("hreflang")
            val hreflang: String?,
            @field:FieldKey("name")
            val name: String?,
            @field:FieldKey("profile")
            val profile: String?,
            @field:FieldKey("templated")
            val templated: Boolean?,
            @field:FieldKey("title")
            val title: String?,
            @field:FieldKey("type")
            val type: String?
        )

        data class AdditionalProp2(
            @field:FieldKey("deprecation")
            val deprecation: String?,
            @field:FieldKey("href")
            val href: String?,
            @field:FieldKey("hreflang")
            val hreflang: String?,
            @field:FieldKey("name")
            val name: String?,
            @field:FieldKey("profile")
            val profile: String?,
            @field:FieldKey("templated")
            val templated: Boolean?,
            @field:FieldKey("title")
            val title: String?,
            @field:FieldKey("type")
            val type: String?
        )

        data class AdditionalProp3(
            @field:FieldKey("deprecation")
            val deprecation: String?,
            @field:FieldKey("href")
            val href: String?,
            @field:FieldKey("hreflang")
            val hreflang: String?,
            @field:FieldKey("name")
            val name: String?,
            @field:FieldKey("profile")
            val profile: String?,
            @field:FieldKey("templated")
            val templated: Boolean?,
            @field:FieldKey("title")
            val title: String?,
            @field:FieldKey("type")
            val type: String?
        )
    }
}
