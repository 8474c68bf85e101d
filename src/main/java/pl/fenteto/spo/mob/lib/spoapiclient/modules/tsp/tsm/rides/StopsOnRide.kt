/*
 * Describes one stop within a ride, with arrival time split into separate hour and minute
 * integers; every value is nullable for Gson decoding.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tsm.rides

data class StopsOnRide(
    val distance: Double?,
    val dropOfType: String?,
    val hoursOfArrival: Int?,
    val minutesOfArrival: Int?,
    val pickUpType: String?,
    val stakeNumber: String?,
    val stopCode: String?,
    val stopId: Int?,
    val stopSequence: Int?,
    val tolerance: Int?,
)
