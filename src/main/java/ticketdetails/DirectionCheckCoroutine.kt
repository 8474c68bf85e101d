/*
 * Reads the product's rideId parameter, fetches the cached ride for it and posts the ride's route
 * description to the view model's error state as a ROUTE_DIRECTION action message. The flow is
 * collected in the caller's coroutine, so the call suspends until the flow ends. Failures that get
 * past the retry step are logged instead of thrown.
 */
package ticketdetails

import app.logarchive.logError
import app.errors.simpleRetryWithHandler
import app.events.ErrorUtils
import app.model2.ActionMessage
import app.model2.ConsumableValue
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import pl.fenteto.spo.mob.lib.spoapiclient.modules.epi.dmn.ProductResourceV2
import pl.fenteto.spo.mob.quamedex.ui.ticket_details_qr.TicketDetailsViewModel

suspend fun checkDirection(viewModel: TicketDetailsViewModel, containerData: ProductResourceV2) {
    containerData.additionalParameters?.firstOrNull {
        // Matching ignores case, so RIDEID also matches, and a null entry never matches. With no
        // match or a null value, nothing is fetched.
        it?.parameterCode.equals("rideId", true)
    }?.parameterValue?.let { parameterValue ->
        viewModel.tspRepository.fetchRidesCache(parameterValue)
            .onEach { fetchRidesResponse ->
                fetchRidesResponse?.routeDescription?.let {
                    // A response without a route description posts nothing, so one fetch can post
                    // zero or more messages.
                    viewModel.errorState.post(
                        ConsumableValue(
                            ActionMessage(
                                TicketDetailsViewModel.ResultState.ROUTE_DIRECTION, it
                            )
                        )
                    )
                }
            }
            .simpleRetryWithHandler()
            .catch { exception ->
                viewModel.logRepository.logError(
                    ErrorUtils.format(
                        "",
                        viewModel::class.java.simpleName,
                        "checkDirection"
                    ), exception
                )
            }
            .collect()
    }
}
