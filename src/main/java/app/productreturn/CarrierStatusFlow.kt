/*
 * Reads the first ticket state for the current user and publishes it to refundStateLiveData, using
 * TicketState.UNKNOWN when there is no user id or no first value.
 */
package app.productreturn

import app.events.CoroutineUtils
import app.model.ticket.TicketState
import pl.fenteto.spo.mob.quamedex.ui.product_return.ProductReturnViewModel

class CarrierStatusFlow(private val viewModel: ProductReturnViewModel) {
    suspend fun invoke() {
        var ticketState = TicketState.UNKNOWN
        val userId = viewModel.userManager.currentUserId()?.toInt()
        if (userId != null) {
            val stateFlow = viewModel.userManager.ticketStateFlow(userId)
            ticketState = CoroutineUtils.firstValue(stateFlow) ?: TicketState.UNKNOWN
        }
        viewModel.refundStateLiveData.value = ticketState
    }
}
