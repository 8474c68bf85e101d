/*
 * Wraps a list of NearestStop entries as one response object.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.stop

data class NearestStopsResponse(val stops: List<NearestStop>)
