/*
 * Reads the status for the current carrier id and posts it to messageLiveData. It posts UNKNOWN
 * when there is no carrier id, when the flow emits nothing, or when it fails.
 */
package app.sale.buy

import app.model.ticket.TicketState
import app.errors.simpleRetryWithHandler
import app.events.ErrorUtils
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import pl.fenteto.spo.mob.quamedex.ui.sale.buy.BuyViewModel

class CarrierStatusCoroutine(private val model: BuyViewModel) {
    suspend fun run() {
        var status = TicketState.UNKNOWN
        model.carrierStatusSource.getCarrierId()?.let { ticketID ->
            status = model.carrierStatusSource.getCarrierStatus(ticketID.toInt()).simpleRetryWithHandler()
                .catch {
                    model.errorReporter().logError(
                        ErrorUtils.buildMessage(
                            String(),
                            model.javaClass.simpleName,
                            "getCarrierStatus"
                        ), it
                    )
                    // After a failure the flow completes empty, so the final assignment posts
                    // UNKNOWN a second time.
                    model.messageLiveData.value = TicketState.UNKNOWN
                }.firstOrNull() ?: TicketState.UNKNOWN
        }
        model.messageLiveData.value = status
    }
}
