/*
 * Same shape as Next: nullable href string and templated flag.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.dmn

data class Previous(
    val href: String? = null,
    val templated: Boolean? = null
)
