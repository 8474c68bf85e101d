/*
 * Checks a PIN against the stored client account and writes the outcome into pinState. The result
 * of pinRepository.authPin sets PIN_CORRECT or PIN_INCORRECT per emission, errors left after
 * retrying become PIN_NETWORK_ERROR, and a missing account id becomes PIN_INCORRECT.
 */
package consents

import app.errors.simpleRetryWithHandler
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.updateAndGet
import pl.fenteto.innompa.module.core.ui.personalize_account.PersonalizeAccountViewModel
import pl.fenteto.module.network.repository.PinRepository

suspend fun PersonalizeAccountViewModel.verifyPin(pin: String) {
    val accountId = userAccountRepository.fetchClientAccountId()
    if (accountId != null) {
        val authPinFlow = pinRepository.authPin(accountId.toInt(), pin)
        authPinFlow.onEach {
            when (it.action) {
                // Every action other than AUTH_PIN_OK, whatever it is, counts as an incorrect PIN.
                PinRepository.Msg.Action.AUTH_PIN_OK -> pinState.updateAndGet { PersonalizeAccountViewModel.PinState.PIN_CORRECT }
                else -> pinState.updateAndGet { PersonalizeAccountViewModel.PinState.PIN_INCORRECT }
            }
        }.simpleRetryWithHandler()
            .catch {
                // Only failures that survive simpleRetryWithHandler reach this state.
                pinState.updateAndGet { PersonalizeAccountViewModel.PinState.PIN_NETWORK_ERROR }
            }
            .collect()
    } else {
        // A missing account id is reported as an incorrect PIN, not a network error.
        pinState.updateAndGet { PersonalizeAccountViewModel.PinState.PIN_INCORRECT }
    }
}
