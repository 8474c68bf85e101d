package pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.connection

/**
 * One planned departure from a stop: the trip that leaves, when, and its delay. delayMinutes is
 * null when no delay is known.
 */
data class PlannedDeparture(
    val trip: Trip,
    val dateTime: String,
    val delayMinutes: Int?
)
