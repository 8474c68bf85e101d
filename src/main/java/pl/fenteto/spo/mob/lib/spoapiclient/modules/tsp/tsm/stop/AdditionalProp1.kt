/*
 * Carries the attributes of one link entry; every field is nullable, so any may be absent.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tsm.stop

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
