/*
 * Shows the fragment's return-ticket view while the view model reports loading and hides it
 * otherwise, logging any failure.
 */
package ticketdetails

import android.view.View
import app.events.ErrorUtils
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

class RefundBindCoroutine(val fragment: TicketDetailsFragment) {

    suspend fun run() {
        // A state flow never completes, so run suspends until cancelled or until an error ends it.
        fragment.viewModel.isLoading.asStateFlow()
            .onEach {
                fragment.binding.returnTicket.visibility = if (it) View.VISIBLE else View.GONE
            }
            .catch {
                fragment.viewModel.logRepository.recordError(
                    ErrorUtils.buildMessage("", fragment.javaClass.simpleName, "bindRefund"), it
                )
            }
            .collect()
    }
}
