/*
 * Removes a carrier by sending a deletion action for the given client id. On each emission it
 * posts a DELETED status and, if the deleted carrier is the selected one, clears the client and
 * opens the login screen. Errors reaching catch are logged, and the call suspends until the flow
 * completes.
 */
package app.carrier

import android.content.Context
import app.base2.ActivityIntentSource
import app.claim.model.Carrier
import app.errors.simpleRetryWithHandler
import app.login.LoginActivityArgs
import app.model2.ActionMessage
import app.model2.ConsumableValue
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import pl.fenteto.innompa.module.core.ui.carrier.details.CarrierDetailsViewModel
import pl.fenteto.innompa.module.core.ui.carrier.details.CarrierDetailsViewModel.CarrierStatus

suspend fun CarrierDetailsViewModel.deleteCarrier(carrier: Carrier,
                                                  clientId: Int,
                                                  selectedCarrier: Carrier?,
                                                  context: Context
) {
    // Set to carrierId only when carrierType is "EMVCard", and null for every other type.
    val carrierEmvId = if (carrier.carrierType == "EMVCard") carrier.carrierId else null
    userDataRepository.sendActionsOnRefClientId(clientId, "DisCID", carrier.carrierId, carrier.carrierType, carrierEmvId = carrierEmvId)
            .onEach {
                // The status is set first, so it is posted even when the login screen is started
                // below.
                statusLiveData.value = ConsumableValue(ActionMessage(CarrierStatus.DELETED, null))
                // Deleting the selected carrier clears the client and goes back to login
                if(carrier.carrierId == selectedCarrier?.carrierId) {
                    userManager.clearClient()
                    ActivityIntentSource.start(LoginActivityArgs(1, true), context)
                }
            }
            .simpleRetryWithHandler()
            .catch {
                logRepository.error("deleteCarrier() error ", null)
            }
            .collect()
}
