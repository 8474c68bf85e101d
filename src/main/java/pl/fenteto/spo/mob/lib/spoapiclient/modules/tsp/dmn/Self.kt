/*
 * Holds a single nullable href that is null by default.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.dmn

public data class Self(
    val href: String? = null,
)
