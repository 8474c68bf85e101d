/*
 * Authenticates a PIN for the current client account and reports the outcome on the view model's
 * authState as a one-shot ConsumableValue. run() first reads the client account id; without one it
 * logs and posts SERVER_ERROR, never calling the repository. Otherwise it collects the
 * repository's authPin flow and maps each message action to an AuthResult. Only a successful
 * result carries the PIN. Errors still thrown after simpleRetryWithHandler are caught and posted
 * as SERVER_ERROR.
 */
package app.pin

import app.errors.simpleRetryWithHandler
import app.model2.ActionMessage
import app.model2.ConsumableValue
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import pl.fenteto.module.network.repository.PinRepository
import pl.fenteto.spo.mob.quamedex.ui.pin.VerifyPinViewModel
import pl.fenteto.spo.mob.quamedex.ui.pin.VerifyPinViewModel.AuthResult
import pl.fenteto.spo.mob.quamedex.ui.pin.authState
import app.logarchive.log

class AuthPinJob(
    private val viewModel: VerifyPinViewModel,
    private val pin: String
) {
    suspend fun run() {
        val clientId = viewModel.userManager.getClientAccountId()
        if (clientId == null) {
            viewModel.pinRepository.getLogRepository().log(
                "VerifyPinViewModel.authPin(), clientAccountId is null", null)
            viewModel.authState.postValue(ConsumableValue(ActionMessage(AuthResult.SERVER_ERROR, null)))
            return
        }

        val flow = viewModel.pinRepository.authPin(clientId, pin)
        flow.onEach {
                when(it.action) {
                    PinRepository.Msg.Action.AUTH_PIN_OK ->
                        viewModel.authState.postValue(ConsumableValue(ActionMessage(AuthResult.CORRECT_AUTH, pin)))
                    // Any action other than AUTH_PIN_OK or AUTH_PIN_DELAY_ERROR counts as a wrong
                    // PIN.
                    PinRepository.Msg.Action.AUTH_PIN_DELAY_ERROR ->
                        viewModel.authState.postValue(ConsumableValue(ActionMessage(AuthResult.WRONG_DELAY_AUTH, null)))
                    else ->
                        viewModel.authState.postValue(ConsumableValue(ActionMessage(AuthResult.WRONG_AUTH, null)))
                }
            }
            .simpleRetryWithHandler()
            .catch { viewModel.authState.postValue(ConsumableValue(ActionMessage(AuthResult.SERVER_ERROR, null))) }
            .collect()
    }
}
