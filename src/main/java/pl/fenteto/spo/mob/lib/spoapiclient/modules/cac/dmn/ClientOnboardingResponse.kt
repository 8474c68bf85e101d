/*
 * Data classes describe an onboarding response holding an id, a state, an error string and a links
 * object. Gson's SerializedName maps each property to the JSON key of the same name. Every
 * property is nullable, so callers must handle any of them being null.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn

import com.google.gson.annotations.SerializedName

data class ClientOnboardingResponse(
    @SerializedName("id") val id: String?,
    @SerializedName("state") val state: String?,
    @SerializedName("error") val error: String?,
    @SerializedName("_links") val _links: AdditionalPropAll?,
) {
    /**
     * Holds at most three link entries under the fixed keys additionalProp1 to additionalProp3,
     * and Gson skips any other key in the links object.
     */
    data class AdditionalPropAll(
        @SerializedName("additionalProp1") val additionalProp1: AdditionalProp?,
        @SerializedName("additionalProp2") val additionalProp2: AdditionalProp?,
        @SerializedName("additionalProp3") val additionalProp3: AdditionalProp?,
    )

    /**
     * Attributes of one link: templated is the only Boolean, the rest are strings, and any may be
     * null.
     */
    data class AdditionalProp(
        @SerializedName("href") val href: String?,
        @SerializedName("hreflang") val hreflang: String?,
        @SerializedName("title") val title: String?,
        @SerializedName("type") val type: String?,
        @SerializedName("deprecation") val deprecation: String?,
        @SerializedName("profile") val profile: String?,
        @SerializedName("name") val name: String?,
        @SerializedName("templated") val templated: Boolean?,
        @SerializedName("rel") val rel: String?,
    )
}
