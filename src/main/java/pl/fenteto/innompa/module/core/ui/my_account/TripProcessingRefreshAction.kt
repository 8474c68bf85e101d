/*
 * Calls toggleBiometricAuth on the activity's view model with the enabled value fixed at
 * construction, so each call sends the same request.
 */
package pl.fenteto.innompa.module.core.ui.my_account

import app.myaccount.toggleBiometricAuth

internal class TripProcessingRefreshAction(
    private val activity: MyAccountActivity,
    private val enabled: Boolean,
) : () -> Unit {

    override fun invoke() {
        val vm = activity.viewModel
        vm.toggleBiometricAuth(
            enabled = enabled,
        )
    }
}
