/*
 * Holds the attributes of one link object read from JSON, such as href, title and the templated
 * flag; every property may be null.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.ins.inspections

data class AdditionalProp1(
    val deprecation: String?,
    val href: String?,
    val hreflang: String?,
    val name: String?,
    val profile: String?,
    val templated: Boolean?,
    val title: String?,
    val type: String?
)
