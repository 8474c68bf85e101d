/*
 * Every walking route property is nullable, so distance, duration, accessibility flags, stairs,
 * slope and width may each be absent.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.route

data class PropertiesWalkingRoute(
    val distanceMeters: Int?,
    val durationSeconds: Int?,
    val wheelchairUser: Boolean?,
    val bidirectional: Boolean?,
    val stairsCount: Int?,
    val maxSlope: Double?,
    val minWidth: Double?
)
