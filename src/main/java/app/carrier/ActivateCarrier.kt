/*
 * Activates a carrier for the signed-in client. It first needs a client account id and a carrier,
 * then sends the activation action through the user data repository. On each emission it launches
 * a UI update that may unlock the app and posts an UNLOCKED status, while errors reaching catch
 * are only logged.
 */
package app.carrier

import androidx.lifecycle.viewModelScope
import app.claim.model.Carrier
import app.errors.simpleRetryWithHandler
import app.model2.ActionMessage
import app.model2.ConsumableValue
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import pl.fenteto.innompa.module.core.ui.carrier.details.CarrierDetailsViewModel
import pl.fenteto.innompa.module.core.ui.carrier.details.CarrierDetailsViewModel.CarrierStatus

suspend fun CarrierDetailsViewModel.activateCarrier(carrier: Carrier?) {
    val clientId = userManager.clientAccountId()
    // Without a client account id nothing is sent, and the function returns before the carrier is
    // even checked.
    if (clientId == null) {
        logRepository.error("activateCarrier(), clientAccountId is null", null)
        return
    }
    carrier?: return
    // Only carriers whose type is "EMVCard" repeat their carrierId as carrierEmvId; every other
    // type sends null.
    val carrierEmvId = if (carrier.carrierType == "EMVCard") carrier.carrierId else null
    userDataRepository.sendActionsOnRefClientId(clientId, "ActForOt", carrier.carrierId, carrier.carrierType, carrierEmvId = carrierEmvId)
            .onEach {
                viewModelScope.launch {
                    // Activating the current client's carrier unlocks the app
                    if (carrier.carrierId == userManager.currentClientId()) {
                        securityManager.setAppLocked(false)
                    }
                    statusLiveData.value = ConsumableValue(ActionMessage(CarrierStatus.UNLOCKED, null))
                }
            }
            .simpleRetryWithHandler()
            .catch {
                logRepository.error("activateCarrier() error ", null)
            }
            .collect()
}
