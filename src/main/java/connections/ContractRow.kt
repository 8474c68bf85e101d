package connections

import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.connection.Connection

/** Receives the connection picked in the planner's result list (see ConnectionsAdapter). */
interface ContractRow {
    /**
     * [connection] was tapped; [totalTraveledMin] is its duration as the row shows it and [label]
     * the destination's stop name the results were found for.
     */
    fun onConnectionSelected(connection: Connection?, totalTraveledMin: String?, label: String?)
}
