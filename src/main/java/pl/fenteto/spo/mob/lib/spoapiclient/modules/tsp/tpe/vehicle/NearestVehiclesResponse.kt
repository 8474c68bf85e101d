/*
 * Wraps a list of Vehicle values in a single data-class value.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.vehicle

data class NearestVehiclesResponse(
    val vehicles: List<Vehicle>
)
