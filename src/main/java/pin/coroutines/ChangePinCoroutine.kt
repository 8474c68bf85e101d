/*
 * Changes the PIN in two steps: it first verifies the old PIN, and only when verification passes
 * does it set the new PIN for the client account. Each outcome is posted to the view model's
 * result LiveData. An unreadable response or a missing account gives an error, and a rejected old
 * PIN gives the incorrect result. The nested setPin flow reports through the
 * SetPinSuccessCollector and SetPinErrorCollector objects. Both flows pass through
 * simpleRetryWithHandler and a catch, so a failure in either becomes a result and is not thrown.
 */
package pin.coroutines

import app.errors.simpleRetryWithHandler
import app.logarchive.logError
import app.model2.ActionMessage
import app.model2.ConsumableValue
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import pl.fenteto.innompa.module.core.ui.pin.PinViewModel
import pl.fenteto.innompa.module.core.ui.pin.PinViewModel.PinResult
import pl.fenteto.module.network.repository.PinRepository

suspend fun PinViewModel.changePinCoroutine(oldPin: String, newPin: String) {
    pinRepository.verifyPin(oldPin)
        .onEach { response ->
            val data = response.body()
            val overallResult = data?.overallResult
            // Both a null body and a null overallResult land here, so an unreadable response
            // counts as an error and not as a wrong PIN.
            if (overallResult == null) {
                resultLiveData.value =
                    ConsumableValue(ActionMessage(PinResult.CHANGE_PIN_ERROR, null))
                return@onEach
            }
            if (overallResult) {
                // The old PIN was verified, so the new one can be stored for the client account
                val clientAccountId = userManager.getClientAccountId()
                if (clientAccountId != null) {
                    // The inner flow is collected inside onEach, so the outer flow waits until
                    // setPin finishes. Its result is posted by the two collectors, not by this
                    // block.
                    pinRepository.setPin(clientAccountId, oldPin, newPin)
                        .onEach(SetPinSuccessCollector(this@changePinCoroutine, null) as suspend (PinRepository.Msg) -> Unit)
                        .simpleRetryWithHandler()
                        .catch(SetPinErrorCollector(this@changePinCoroutine, null) as suspend FlowCollector<PinRepository.Msg>.(Throwable) -> Unit)
                        .collect()
                } else {
                    pinRepository.logRepository.logError("setPin, clientAccountId is null", null)
                    resultLiveData.value =
                        ConsumableValue(ActionMessage(PinResult.CHANGE_PIN_ERROR, null))
                }
            } else {
                // Verification ran but rejected the old PIN, so nothing is set.
                resultLiveData.value =
                    ConsumableValue(ActionMessage(PinResult.CHANGE_PIN_INCORRECT, null))
            }
        }
        .simpleRetryWithHandler()
        .catch {
            // This covers failures in verifyPin itself that remain after the retry.
            resultLiveData.value = ConsumableValue(ActionMessage(PinResult.CHANGE_PIN_ERROR, null))
        }
        .collect()
}
