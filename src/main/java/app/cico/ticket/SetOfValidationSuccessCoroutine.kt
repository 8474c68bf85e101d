/*
 * On a successful validation the ticket list is refreshed first, and only then is the success
 * event posted for observers.
 */
package app.cico.ticket

import app.model2.ActionMessage
import app.model2.ConsumableValue
import pl.fenteto.spo.mob.mod_trip_planner.ui.cico.trip.other.OtherTicketsViewModel

internal suspend fun OtherTicketsViewModel.onSetOfValidationSuccess() {
    val event = OtherTicketsViewModel.Event.SET_OF_VALIDATION_SUCCESS
    ticketsRefresher.refresh()
    ticketsLiveData.postValue(ConsumableValue(ActionMessage(event, null)))
}
