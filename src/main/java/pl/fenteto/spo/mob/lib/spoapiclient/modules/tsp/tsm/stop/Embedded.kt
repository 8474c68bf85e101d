/*
 * Wraps the list of stop resources, which may be null rather than empty.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tsm.stop

data class Embedded(
    val sPOStopResourceList: List<SPOStopResource>?
)
