/*
 * Pairs a nullable href string with a nullable templated flag.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.dmn

data class Next(
    val href: String? = null,
    val templated: Boolean? = null
)
