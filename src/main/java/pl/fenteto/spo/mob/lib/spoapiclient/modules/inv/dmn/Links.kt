/*
 * Link container with exactly three fixed entries, each sharing the same nested attribute type.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.inv.dmn

data class Links(
    val additionalProp1: AdditionalProp,
    val additionalProp2: AdditionalProp,
    val additionalProp3: AdditionalProp
) {
    /**
     * One link's attributes, all non-null, with templated as the only Boolean.
     */
    data class AdditionalProp(
        val deprecation: String,
        val href: String,
        val hreflang: String,
        val name: String,
        val profile: String,
        val templated: Boolean,
        val title: String,
        val type: String
    )
}
