/*
 * Runs PIN authentication for one account and turns the repository's message flow into a single
 * kind of result on the view model's result LiveData. Each message is mapped in onEach, failures
 * pass through simpleRetryWithHandler first, and whatever still fails is caught and posted as an
 * auth error. The final collect is what starts the flow and keeps this call suspended until it
 * ends.
 */
package pin.coroutines

import app.errors.simpleRetryWithHandler
import app.model2.ActionMessage
import app.model2.ConsumableValue
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import pl.fenteto.innompa.module.core.ui.pin.PinViewModel
import pl.fenteto.innompa.module.core.ui.pin.PinViewModel.PinResult
import pl.fenteto.module.network.repository.PinRepository

suspend fun PinViewModel.authPinCoroutine(accountId: Int, pin: String) {
    pinRepository.authPin(accountId, pin)
        .onEach { msg ->
            // Only an OK action counts as success; every other action is reported as an error
            when (msg.action) {
                PinRepository.Msg.Action.AUTH_PIN_OK -> {
                    resultLiveData.value = ConsumableValue(ActionMessage(PinResult.AUTH_PIN_OK, null))
                }

                // A delay error gets no result of its own and is posted as the same generic auth
                // error as any other action.
                PinRepository.Msg.Action.AUTH_PIN_DELAY_ERROR -> {
                    resultLiveData.value = ConsumableValue(ActionMessage(PinResult.AUTH_PIN_ERROR, null))
                }

                else -> {
                    resultLiveData.value = ConsumableValue(ActionMessage(PinResult.AUTH_PIN_ERROR, null))
                }
            }
        }
        .simpleRetryWithHandler()
        .catch {
            // Errors that survive the retry step reach here, so the screen still gets an error
            // result and the exception does not reach the caller.
            resultLiveData.value = ConsumableValue(ActionMessage(PinResult.AUTH_PIN_ERROR, null))
        }
        .collect()
}
