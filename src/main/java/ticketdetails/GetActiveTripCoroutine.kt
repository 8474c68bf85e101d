/*
 * Emits at most one active trip for the passenger into the receiving FlowCollector: it computes a
 * lower bound at the start of the previous day, fetches trips from that point with a forced
 * refresh, and lets ticketUtils choose among the non-null results.
 */
package ticketdetails

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import pl.fenteto.spo.mob.lib.spoapiclient.modules.`val`.dmn.pojo.TripOfPassengerResponseV1
import pl.fenteto.spo.mob.quamedex.ui.ticket_details_qr.TicketDetailsViewModel

suspend fun FlowCollector<TripOfPassengerResponseV1.Embedded.SPOTripOfPassengerGET?>.getActiveTrip(viewModel: TicketDetailsViewModel) {
    // The moment one day before now goes through startOfDay and then formatIsoDateTime, so the
    // lower bound is a day boundary rather than a time exactly 24 hours back.
    val yesterDay = viewModel.timeRepository.offsetDateTime().minusDays(1).let {
        viewModel.timeRepository.formatIsoDateTime(viewModel.timeRepository.startOfDay(it))
    }

    // Only the first emission is read; a null list and any null entries both reduce to an empty
    // list before selection.
    viewModel.ciCoRepository.getTripOfPassenger(pass_TripId_ge = "ge=$yesterDay", source = "MobileAP", forceRefresh = true)
        .first()
        ?.filterNotNull()
        .orEmpty()
        .let {
            // If selectActiveTrips returns null or an empty list, null is emitted, so the
            // collector always receives exactly one value.
            val activeTrip = viewModel.ticketUtils.selectActiveTrips(cards = it)?.firstOrNull()
            emit(value = activeTrip)
        }
}
