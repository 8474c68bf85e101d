/*
 * Checks a PIN against the server for the stored client account and reports the outcome through
 * pinStateFlow.
 */
package app.account

import app.errors.simpleRetryWithHandler
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import pl.fenteto.innompa.module.core.ui.account.AccountViewModel
import pl.fenteto.innompa.module.core.ui.account.AccountViewModel.PinState
import pl.fenteto.module.network.repository.PinRepository.Msg

suspend fun AccountViewModel.checkPin(pin: String) {
    // get userId
    val userId = userAccountRepository.fetchClientAccountId()

    // Without an account id no request is made, and the PIN counts as incorrect.
    if (userId != null) {
        pinRepository.authPin(userId.toInt(), pin)
            .onEach {
                // Only AUTH_PIN_OK counts as success; every other action maps to PIN_INCORRECT.
                when (it.action) {
                    Msg.Action.AUTH_PIN_OK -> {

                        pinStateFlow.update { PinState.PIN_CORRECT }
                        accountIdFlow.update { pin }
                    }
                    else -> {
                        pinStateFlow.update { PinState.PIN_INCORRECT }

                    }
                }
            }
            .simpleRetryWithHandler()
            .catch {
                pinStateFlow.update { PinState.PIN_NETWORK_ERROR }
            }.collect()
    } else {
        pinStateFlow.update { PinState.PIN_INCORRECT }
    }
}
