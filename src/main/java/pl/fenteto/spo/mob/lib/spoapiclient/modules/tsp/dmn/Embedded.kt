/*
 * Holds an optional RideResourceLight list, which is null unless one is supplied.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.dmn

data class Embedded(
    val rideResourceLightList: List<RideResourceLight>? = null
)
