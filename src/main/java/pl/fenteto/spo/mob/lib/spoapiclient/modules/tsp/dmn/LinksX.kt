/*
 * Groups five optional navigation links, each null unless supplied.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.dmn

data class LinksX(
    val first: First? = null,
    val last: Last? = null,
    val next: Next? = null,
    val previous: Previous? = null,
    val self: SelfX? = null,
)
