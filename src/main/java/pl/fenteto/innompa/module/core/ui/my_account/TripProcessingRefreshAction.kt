package pl.fenteto.innompa.module.core.ui.my_account

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.myaccount.ToggleBiometricAuthCoroutine

internal class TripProcessingRefreshAction(
    private val activity: MyAccountActivity,
    private val enabled: Boolean,
) : () -> Unit {

    /**
     * Toggling runs in viewModelScope, so it outlives the activity but stops when the view model
     * clears.
     */
    override fun invoke() {
        val vm = activity.viewModel
        vm.viewModelScope.launch {
            ToggleBiometricAuthCoroutine(
                viewModel = vm,
                enabled = enabled,
            ).run()
        }
    }
}
