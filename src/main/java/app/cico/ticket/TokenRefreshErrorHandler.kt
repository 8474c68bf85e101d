/*
 * Handles a failure of the token refresh flow by logging it under "tokenRefresh" and posting the
 * same error event that a failed validation posts.
 */
package app.cico.ticket

import app.events.ErrorUtils
import app.model2.ActionMessage
import app.model2.ConsumableValue
import pl.fenteto.spo.mob.mod_trip_planner.ui.cico.trip.other.OtherTicketsViewModel

internal fun OtherTicketsViewModel.onTokenRefreshError(throwable: Throwable) {
    logger.error(ErrorUtils.concat(String(), javaClass.simpleName, "tokenRefresh"), throwable)
    ticketsLiveData.postValue(ConsumableValue(ActionMessage(OtherTicketsViewModel.Event.SET_OF_VALIDATION_ERROR, null)))
}
