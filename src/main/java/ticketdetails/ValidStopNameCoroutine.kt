/*
 * Looks up the name of the current stop for a product and publishes it to the view model as a
 * one-time action message. The product's rideId parameter selects the cached rides to fetch, the
 * stop whose id matches the product's start code is picked, and its stop code is sent; errors are
 * logged.
 */
package ticketdetails

import app.errors.simpleRetryWithHandler
import app.events.ErrorUtils
import app.model2.ActionMessage
import app.model2.ConsumableValue
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import pl.fenteto.spo.mob.lib.spoapiclient.modules.epi.dmn.ProductResourceV2
import pl.fenteto.spo.mob.quamedex.ui.ticket_details_qr.TicketDetailsViewModel

class ValidStopNameCoroutine(
    private val productResource: ProductResourceV2,
    private val viewModel: TicketDetailsViewModel
) {
    suspend fun run() {
        // Matches the parameter code case-insensitively; with no rideId or a null value nothing is
        // fetched.
        productResource.additionalParameters?.firstOrNull { it?.parameterCode.equals("rideId", true) }
            ?.parameterValue?.let { rideId ->
                viewModel.tspRepository.fetchRidesCache(rideId)
                    .onEach {
                        val stop = it?.melreRixResources?.firstOrNull {
                                stopResource -> stopResource.stopId.toString() == productResource.productDetails?.startCode
                        }
                        viewModel.errorState.value = ConsumableValue(
                            ActionMessage(TicketDetailsViewModel.ResultState.CURRENT_STOP_NAME, stop?.stopCode)
                        )
                    }
                    .simpleRetryWithHandler()
                    .catch { viewModel.logRepository.recordError(ErrorUtils.buildMessage("", viewModel.javaClass.simpleName, "validStopName"), it) }
                    .collect()
            }
    }
}
