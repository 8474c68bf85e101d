/*
 * Loads the products on offer and reports them to the tickets view model as one-shot success or
 * error events. The repository flow passes through a filter step, a retry step and an error
 * handler, and is then collected, so results and failures all reach the same ticketsLiveData.
 */
package app.cico.ticket

import app.errors.simpleRetryWithHandler
import app.model2.ActionMessage
import app.model2.ConsumableValue
import app.ticket.OtherTicket
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import pl.fenteto.spo.mob.lib.spoapiclient.modules.epi.dmn.ProductResourceV2
import pl.fenteto.spo.mob.mod_trip_planner.ui.cico.trip.other.OtherTicketsViewModel

class FetchAvailableTicketsCoroutine(private val viewModel: OtherTicketsViewModel) {

    suspend operator fun invoke() {
        // The empty collect() is what runs the chain; because catch sits below onEach, a failure
        // thrown while filtering also reaches the error handler.
        viewModel.productRepository.getAvailableProducts()
                .onEach(AvailableTicketsFilter(viewModel)::invoke)
                .simpleRetryWithHandler()
                .catch(FetchAvailableTicketsErrorHandler(viewModel)::invoke)
                .collect()
    }

    class AvailableTicketsFilter(private val viewModel: OtherTicketsViewModel) {

        // Keeps the accepted products, pairs them with their remaining limit and publishes the result.
        suspend fun invoke(response: List<ProductResourceV2>?) {
            // A null response gives null tickets, and a success event is still posted.
            val tickets = response
                    ?.filter { viewModel.isTicketActive(it) }
                    ?.map { OtherTicket(it, viewModel.productsUtils.getRemainingLimit(it)) }
            viewModel.ticketsLiveData.postValue(
                    ConsumableValue(ActionMessage(OtherTicketsViewModel.Event.FETCH_AVAILABLE_TICKETS_SUCCESS, tickets))
            )
        }
    }

    class FetchAvailableTicketsErrorHandler(private val viewModel: OtherTicketsViewModel) {

        suspend operator fun invoke(collector: FlowCollector<List<ProductResourceV2>>, e: Throwable) {
            viewModel.logRepository.log("fetchAvailableTickets", viewModel.className)
            // Nothing is emitted to the collector, so the flow ends after this error event.
            viewModel.ticketsLiveData.postValue(
                    ConsumableValue(ActionMessage(OtherTicketsViewModel.Event.FETCH_AVAILABLE_TICKETS_ERROR, null))
            )
        }
    }
}
