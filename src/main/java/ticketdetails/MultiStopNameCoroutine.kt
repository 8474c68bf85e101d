/*
 * Looks up multitrip validation data for a stop and reports it through errorState as a
 * FETCH_MULTITRIP_STOP_NAME action. Each upstream value becomes a MultiTicketData and is posted.
 * Failures go first to simpleRetryWithHandler, and whatever still fails is logged by catch. The
 * terminal collect() drives the flow, so the call suspends until it completes.
 */
package ticketdetails

import app.logarchive.error
import app.errors.simpleRetryWithHandler
import app.events.ErrorUtils
import app.model2.ActionMessage
import app.model2.ConsumableValue
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import pl.fenteto.spo.mob.quamedex.ui.ticket_details_qr.TicketDetailsViewModel
import pl.fenteto.spo.mob.quamedex.ui.ticket_details_qr.TicketDetailsViewModel.MultiTicketData
import pl.fenteto.spo.mob.quamedex.ui.ticket_details_qr.TicketDetailsViewModel.ResultState

/**
 * A null stopId is sent to the repository as -1.
 */
suspend fun TicketDetailsViewModel.multiStopName(stopId: Int?) =
    ciCoRepository.getValidationMultitripTickets(stopId ?: -1)
        .map {
            // A null emission still produces and posts a MultiTicketData, with all three fields
            // null.
            MultiTicketData(
                stopName = it?.stopDescription,
                lineCode = it?.lineCode,
                transportMeanCode = it?.transportMeanCode
            ).let {
                // The data is wrapped in ConsumableValue inside an ActionMessage, keyed by
                // ResultState.FETCH_MULTITRIP_STOP_NAME.
                errorState.postValue(
                    ConsumableValue(
                        ActionMessage(ResultState.FETCH_MULTITRIP_STOP_NAME, it)
                    )
                )
            }
        }
        .simpleRetryWithHandler()
        .catch { logRepository.error(ErrorUtils.buildErrorMessage("", this@multiStopName.javaClass.simpleName, "getValidationMultitripTickets"), it) }.collect()
