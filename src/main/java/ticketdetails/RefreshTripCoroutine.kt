/*
 * Re-fetches the passenger's trips from fillStartDate with a forced refresh and looks for the trip
 * that has the same tripId as frozenTrip. A match is posted to errorState as either cancelled or
 * refreshed. Retries and error logging follow the same simpleRetryWithHandler and catch chain as
 * the other lookups, and collect() suspends until the flow ends.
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
import pl.fenteto.spo.mob.lib.spoapiclient.modules.`val`.dmn.pojo.TripOfPassengerResponseV1
import pl.fenteto.spo.mob.quamedex.ui.ticket_details_qr.TicketDetailsViewModel
import pl.fenteto.spo.mob.quamedex.ui.ticket_details_qr.TicketDetailsViewModel.ResultState

suspend fun TicketDetailsViewModel.refreshTrip(fillStartDate: String, frozenTrip: TripOfPassengerResponseV1.Embedded.SPOTripOfPassengerGET?) =
    ciCoRepository.getTripOfPassenger(pass_TripId_ge = "ge=$fillStartDate", source = "MobileAP", forceRefresh = true)
        .map { data ->

            val newTrip = data?.firstOrNull { trip -> trip?.tripId == frozenTrip?.tripId }

            // If no trip matches, nothing is posted. When frozenTrip is null, the first null entry
            // or the first trip with a null tripId counts as the match.
            newTrip?.run {
                // Picks the cost entry with the largest startValidationId, with missing ids
                // counted as 0. For example, ids 3, null and 7 select the entry with 7.
                val costOfTrip = this?.costOfTrip?.maxByOrNull { it?.startValidationId ?: 0 }
                // The status comparison ignores case, and a null tripStatus gives false.
                val isCancelledTrip = "Canceled".equals(this?.tripStatus, true)
                // A missing cost entry gives null == 0, which is false.
                val isCancelledTripCalculationParentOrder = costOfTrip?.calculationOrder == 0

                // Either condition posts CANCELLED_TRIP_SUCCESS. Both branches carry the whole
                // matched trip as their payload.
                if (isCancelledTrip || isCancelledTripCalculationParentOrder) {
                    errorState.postValue(ConsumableValue(ActionMessage(ResultState.CANCELLED_TRIP_SUCCESS, this)))
                } else {
                    errorState.postValue(ConsumableValue(ActionMessage(ResultState.REFRESH_TRIP_SUCCESS, this)))
                }
            }

        }
        .simpleRetryWithHandler()
        .catch { logRepository.error(ErrorUtils.buildErrorMessage("", this@refreshTrip.javaClass.simpleName, "refreshTrip"), it) }.collect()
