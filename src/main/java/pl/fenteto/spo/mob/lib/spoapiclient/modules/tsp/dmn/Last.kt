/*
 * Same shape as First: nullable href and templated flag, both defaulting to null.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.dmn

data class Last(
    val href: String? = null,
    val templated: Boolean? = null
)
