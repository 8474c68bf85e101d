/*
 * Gson response model for a client onboarding call, filled by the SerializedName keys. All
 * properties are nullable, so a key missing from the JSON leaves its property null. The _links
 * object holds up to three link records with fixed key names.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn

import com.google.gson.annotations.SerializedName

data class ClientOnboardingResponseV2(
    @field:SerializedName("id") val id: String?,
    @field:SerializedName("state") val state: String?,
    @field:SerializedName("error") val error: String?,
    @field:SerializedName("_links") val _links: AdditionalPropAll?
) {
    /**
     * Only additionalProp1 to additionalProp3 are mapped, and Gson by default skips any other key
     * under _links.
     */
    data class AdditionalPropAll(
        @field:SerializedName("additionalProp1") val additionalProp1: AdditionalProp?,
        @field:SerializedName("additionalProp2") val additionalProp2: AdditionalProp?,
        @field:SerializedName("additionalProp3") val additionalProp3: AdditionalProp?
    )

    /**
     * The templated property is a boxed Boolean, so an absent key gives null rather than false.
     */
    data class AdditionalProp(
        @field:SerializedName("href") val href: String?,
        @field:SerializedName("hreflang") val hreflang: String?,
        @field:SerializedName("title") val title: String?,
        @field:SerializedName("type") val type: String?,
        @field:SerializedName("deprecation") val deprecation: String?,
        @field:SerializedName("profile") val profile: String?,
        @field:SerializedName("name") val name: String?,
        @field:SerializedName("templated") val templated: Boolean?,
        @field:SerializedName("rel") val rel: String?
    )
}
