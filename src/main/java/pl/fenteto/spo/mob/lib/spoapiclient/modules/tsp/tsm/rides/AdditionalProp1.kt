/*
 * Holds one link entry's attributes; every property is nullable, so any absent value stays null.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tsm.rides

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
