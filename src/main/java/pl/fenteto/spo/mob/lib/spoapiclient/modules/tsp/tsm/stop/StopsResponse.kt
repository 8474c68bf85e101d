/*
 * Holds a response's stops as one list of Stop values.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tsm.stop

data class StopsResponse(val stops: List<Stop>)
