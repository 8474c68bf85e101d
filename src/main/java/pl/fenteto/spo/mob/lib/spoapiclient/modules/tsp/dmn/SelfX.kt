/*
 * Holds an href and a templated flag, both nullable and null by default.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.dmn

public data class SelfX(
    val href: String? = null,
    val templated: Boolean? = null,
)
