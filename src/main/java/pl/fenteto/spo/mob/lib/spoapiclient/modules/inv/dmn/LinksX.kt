/*
 * Links block that holds a single non-null self entry.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.inv.dmn

data class LinksX(
    val self: Self
)
