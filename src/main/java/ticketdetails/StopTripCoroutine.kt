/*
 * Stores frozenTrip on the view model and waits 800 ms. It then launches stopCoroutine in
 * viewModelScope with the current trip and the client account id, or logs a warning if that id is
 * null.
 */
package ticketdetails

import app.logarchive.warn
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import pl.fenteto.spo.mob.lib.spoapiclient.modules.`val`.dmn.pojo.TripOfPassengerResponseV1
import pl.fenteto.spo.mob.quamedex.ui.ticket_details_qr.TicketDetailsViewModel

suspend fun TicketDetailsViewModel.stopTrip(frozenTrip: TripOfPassengerResponseV1.Embedded.SPOTripOfPassengerGET) {
    trip = frozenTrip
    // The block runs only after the delay finishes. If the coroutine is cancelled during the wait,
    // nothing after this point runs.
    delay(800L).run {

        // trip is read after the delay, so an assignment made during the wait replaces frozenTrip.
        this@stopTrip.userManager.clientAccountId()?.let { setClientAccountId ->
            val getTrip = this@stopTrip.trip
            // stopTrip returns without waiting for the launched coroutine.
            viewModelScope.launch {
                this@stopTrip.stopCoroutine(getTrip = getTrip, this@stopTrip, setClientAccountId)
            }

        } ?:
        logRepository.warn("stopTrip clientAccountId is null", null)

    }
}
