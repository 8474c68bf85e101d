package pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.connection

/**
 * The departures planned from one stop; departures may be null when the server sends none.
 */
data class PlannedDeparturesResponse(
    val departures: List<PlannedDeparture>?
)
