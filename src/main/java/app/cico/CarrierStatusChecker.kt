/*
 * Reads the signed-in client's account once and publishes its ticket state to the view model's
 * carrier status, as a block the activity can launch.
 */
package app.cico

import kotlinx.coroutines.CoroutineScope
import app.model.ticket.TicketState
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import pl.fenteto.spo.mob.mod_trip_planner.ui.cico.CicoViewModel

class CarrierStatusChecker(private val viewModel: CicoViewModel) : suspend (CoroutineScope) -> Unit {

    /** Runs as a coroutine block of the check-in activity. */
    override suspend fun invoke(scope: CoroutineScope) = checkCarrierStatus()


    suspend fun checkCarrierStatus() {
        // A missing account id or an empty account stream both fall back to UNKNOWN.
        val ticketState = viewModel.userManager.getClientAccountId()?.let { clientAccountId ->
            viewModel.userManager.observeClientAccount(clientAccountId).firstOrNull() ?: TicketState.UNKNOWN
        } ?: TicketState.UNKNOWN
        viewModel.carrierStatus.value = ticketState
    }
}
