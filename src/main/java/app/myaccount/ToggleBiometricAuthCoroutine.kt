/*
 * Saves the user's biometric-authentication choice in the local store, within the view model's
 * scope.
 */
package app.myaccount

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import pl.fenteto.innompa.module.core.ui.my_account.MyAccountViewModel

fun MyAccountViewModel.toggleBiometricAuth(enabled: Boolean) = viewModelScope.launch {
    localStore.setBiometricAuth(enabled)
}
