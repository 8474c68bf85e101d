/*
 * Reads whether biometric authentication is enabled from the stored settings.
 */
package app.myaccount

import pl.fenteto.innompa.module.core.ui.my_account.MyAccountViewModel

suspend fun MyAccountViewModel.isBiometricAuth(): Boolean {
    return localStore.getSettings().isBiometricEnabled
}
