/*
 * Sends a "DeaForOt" action for a carrier through userDataRepository and reacts to each emitted
 * result. For every emission it launches a job in viewModelScope that may lock the app, posts a
 * LOCKED status and may clear userManager. The flow is retried by simpleRetryWithHandler,
 * remaining errors are logged and swallowed, and collect() suspends until the flow completes.
 */
package app.carrier

import androidx.lifecycle.viewModelScope
import app.model2.ActionMessage
import app.model2.ConsumableValue
import app.claim.model.Carrier
import app.errors.simpleRetryWithHandler
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import pl.fenteto.innompa.module.core.ui.carrier.details.CarrierDetailsViewModel

suspend fun CarrierDetailsViewModel.lockCarrier(
    carrier: Carrier,
    carrierId: Int,
    carrier2: Carrier?
) {
    // The last action argument is the carrier's id only for "EMVCard" carriers, otherwise null.
    val dch = if (carrier.carrierType == "EMVCard") carrier.carrierId else null
    val flow1 = userDataRepository.sendActionsOnRefClientId(
        carrierId, "DeaForOt", carrier.carrierId, carrier.carrierType, dch
    )
    flow1.onEach {
        viewModelScope.launch {
            if (carrier.carrierId == userManager.getCurrentId()) {
                securityManager.setAppLocked(true)
            }
            statusLiveData.value =
                ConsumableValue(ActionMessage(CarrierDetailsViewModel.CarrierStatus.LOCKED, null))
            // If carrier2 is null the safe call yields null, so clear() runs only when
            // carrier.carrierId is also null.
            if (carrier.carrierId == carrier2?.carrierId) {
                userManager.clear()
            }
        }
    }.simpleRetryWithHandler()
        .catch {
            // The exception is not rethrown, so callers see lockCarrier return normally on
            // failure.
            logRepository.error("lockCarrier() error ", null)
        }
        .collect()
}
