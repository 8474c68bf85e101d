/*
 * Logs a failed set-of-validations request, tagged with the view model's class name and
 * "setOfValidations", then posts the generic error event once for the screen.
 */
package app.cico.ticket

import app.events.ErrorUtils
import app.model2.ActionMessage
import app.model2.ConsumableValue
import pl.fenteto.spo.mob.mod_trip_planner.ui.cico.trip.other.OtherTicketsViewModel

internal fun OtherTicketsViewModel.onSetOfValidationError(throwable: Throwable) {
    logger.error(ErrorUtils.concat(String(), javaClass.simpleName, "setOfValidations"), throwable)
    ticketsLiveData.postValue(ConsumableValue(ActionMessage(OtherTicketsViewModel.Event.SET_OF_VALIDATION_ERROR, null)))
}
