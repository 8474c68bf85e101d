/*
 * Holds a single href string, the target of a link.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.inv.dmn

data class Self(
    val href: String
)
