/*
 * Holds one link description (target href, language, media type, title and a templated flag), with
 * every field nullable.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tsm.lines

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
