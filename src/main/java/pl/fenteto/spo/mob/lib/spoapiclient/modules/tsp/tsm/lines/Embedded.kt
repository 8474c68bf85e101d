/*
 * Wraps an optional list of LineResource entries, left null when absent.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tsm.lines

data class Embedded(
    val lineResourceList: List<LineResource>?
)
