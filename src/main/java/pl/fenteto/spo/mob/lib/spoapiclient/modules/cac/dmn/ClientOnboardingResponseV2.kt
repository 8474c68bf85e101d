package pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every property is nullable, so callers must null-check each one before use.
 */
data class ClientOnboardingResponseV2(
    @field:b_2("id") val id: String?,
    @field:b_2("state") val state: String?,
    @field:b_2("error") val error: String?,
    @field:b_2("_links") val _links: AdditionalPropAll?
) {
    /**
     * Only three link entries have properties here; this type has no list or map to hold more.
     */
    data class AdditionalPropAll(
        @field:b_2("additionalProp1") val additionalProp1: AdditionalProp?,
        @field:b_2("additionalProp2") val additionalProp2: AdditionalProp?,
        @field:b_2("additionalProp3") val additionalProp3: AdditionalProp?
    )

    data class AdditionalProp(
        @field:b_2("href") val href: String?,
        @field:b_2("hreflang") val hreflang: String?,
        @field:b_2("title") val title: String?,
        @field:b_2("type") val type: String?,
        @field:b_2("deprecation") val deprecation: String?,
        @field:b_2("profile") val profile: String?,
        @field:b_2("name") val name: String?,
        @field:b_2("templated") val templated: Boolean?,
        @field:b_2("rel") val rel: String?
    )
}
