package app.myaccount

import pl.fenteto.innompa.module.core.ui.my_account.MyAccountViewModel

/**
 * Stores whether biometric authentication is switched on, as the account screen's switch asks.
 * [run] writes the setting in the caller's coroutine.
 */
class ToggleBiometricAuthCoroutine(
    private val viewModel: MyAccountViewModel,
    private val enabled: Boolean,
) {
    suspend fun run() {
        viewModel.localStore.setBiometricAuth(enabled)
    }
}
