/*
 * Pairs an integer zone ID with the zone's code and name strings.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tsm.stop

data class Zone(
    val zoneID: Int,
    val zoneCode: String,
    val zoneName: String
)
