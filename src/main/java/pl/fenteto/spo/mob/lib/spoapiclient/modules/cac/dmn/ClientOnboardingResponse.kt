package pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn

/**
 * No parameter has a default, so code building this directly must pass every field, even when
 * null.
 */
data class ClientOnboardingResponse(
    @ca.b_2("id") val id: String?,
    @ca.b_2("state") val state: String?,
    @ca.b_2("error") val error: String?,
    @ca.b_2("_links") val _links: AdditionalPropAll?,
) {
    data class AdditionalPropAll(
        @ca.b_2("additionalProp1") val additionalProp1: AdditionalProp?,
        @ca.b_2("additionalProp2") val additionalProp2: AdditionalProp?,
        @ca.b_2("additionalProp3") val additionalProp3: AdditionalProp?,
    )

    /**
     * Any attribute, href included, may be null and must be checked before use.
     */
    data class AdditionalProp(
        @ca.b_2("href") val href: String?,
        @ca.b_2("hreflang") val hreflang: String?,
        @ca.b_2("title") val title: String?,
        @ca.b_2("type") val type: String?,
        @ca.b_2("deprecation") val deprecation: String?,
        @ca.b_2("profile") val profile: String?,
        @ca.b_2("name") val name: String?,
        @ca.b_2("templated") val templated: Boolean?,
        @ca.b_2("rel") val rel: String?,
    )
}
