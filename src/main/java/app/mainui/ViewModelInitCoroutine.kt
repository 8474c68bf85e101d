/*
 * Launches two concurrent jobs in the caller's scope and returns without waiting for them: one
 * checks login and ticket state, the other builds and collects log archives for the current user.
 */
package app.mainui

import app.events.CoroutineUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import pl.fenteto.innompa.module.core.ui.main.MainViewModel

class ViewModelInitCoroutine(
    private val viewModel: MainViewModel
) {

    class CheckPaymentStateCoroutine(
        private val viewModel: MainViewModel
    ) {
        suspend fun run() {
            // A logged-out user gets false on the ticket count flow, and nothing else runs.
            if (!viewModel.userManager.isLoggedIn()) {
                viewModel.ticketHandlerRepository.ticketCountFlow.emit(false)
                return
            }
            if (viewModel.userManager.hasFreeTransport() || viewModel.userManager.hasActiveTicket()) {
                // Tickets are refreshed before consents are ensured; a user with neither free
                // transport nor an active ticket skips both.
                viewModel.ticketHandlerRepository.refreshActiveTickets()
                viewModel.ensureConsents()
            }
        }
    }

    class RefreshPaymentCoroutine(
        private val viewModel: MainViewModel
    ) {
        suspend fun run() {
            val userId = viewModel.userManager.userId()
            if (userId != null) {
                val flow = viewModel.logRepository.buildArchives(
                    true,
                    null,
                    userId
                )
                CoroutineUtils.collectFlow(flow)
            }
        }
    }

    suspend fun run(scope: CoroutineScope) {
        scope.launch { CheckPaymentStateCoroutine(viewModel).run() }
        scope.launch { RefreshPaymentCoroutine(viewModel).run() }
    }
}
