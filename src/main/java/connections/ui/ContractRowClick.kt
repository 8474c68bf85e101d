package connections.ui

import android.view.View
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.connection.Connection

/**
 * Click on a connection row: hands the row's connection, its duration text and the destination's
 * stop name (as they were when the row was bound) to the adapter's click listener, if one is set.
 */
class ContractRowClick(
    private val adapter: ConnectionsAdapter,
    private val connection: Connection,
    private val duration: String,
    private val lastStop: String
) : View.OnClickListener {
    override fun onClick(view: View) {
        adapter.clickListener?.onConnectionSelected(connection, duration, lastStop)
    }
}
