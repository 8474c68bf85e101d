package pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a response missing any key still maps; callers must null-check
 * error, id and state themselves.
 */
data class AnonymizedClientAccountResponse(
    @field:SerializedName("error")
    val error: String?,
    @field:SerializedName("id")
    val id: String?,
    @field:SerializedName("_links")
    val links: Links?,
    @field:SerializedName("state")
    val state: String?
) {
    /**
     * Read from the wire key "_links"; the SerializedName annotation, not the property name, decides the
     * key.
     */
    data class Links(
        @field:SerializedName("additionalProp1")
        val additionalProp1: AdditionalProp1?,
        @field:SerializedName("additionalProp2")
        val additionalProp2: AdditionalProp2?,
        @field:SerializedName("additionalProp3")
        val additionalProp3: AdditionalProp3?
    ) {
        /**
         * AdditionalProp1, 2 and 3 share identical fields but are distinct types, so one cannot be
         * passed where another is expected.
         */
        data class AdditionalProp1(
            @field:SerializedName("deprecation")
            val deprecation: String?,
            @field:SerializedName("href")
            val href: String?,
            @field:SerializedName("hreflang")
            val hreflang: String?,
            @field:SerializedName("name")
            val name: String?,
            @field:SerializedName("profile")
            val profile: String?,
            @field:SerializedName("templated")
            val templated: Boolean?,
            @field:SerializedName("title")
            val title: String?,
            @field:SerializedName("type")
            val type: String?
        )

        data class AdditionalProp2(
            @field:SerializedName("deprecation")
            val deprecation: String?,
            @field:SerializedName("href")
            val href: String?,
            @field:SerializedName("hreflang")
            val hreflang: String?,
            @field:SerializedName("name")
            val name: String?,
            @field:SerializedName("profile")
            val profile: String?,
            @field:SerializedName("templated")
            val templated: Boolean?,
            @field:SerializedName("title")
            val title: String?,
            @field:SerializedName("type")
            val type: String?
        )

        data class AdditionalProp3(
            @field:SerializedName("deprecation")
            val deprecation: String?,
            @field:SerializedName("href")
            val href: String?,
            @field:SerializedName("hreflang")
            val hreflang: String?,
            @field:SerializedName("name")
            val name: String?,
            @field:SerializedName("profile")
            val profile: String?,
            @field:SerializedName("templated")
            val templated: Boolean?,
            @field:SerializedName("title")
            val title: String?,
            @field:SerializedName("type")
            val type: String?
        )
    }
}
