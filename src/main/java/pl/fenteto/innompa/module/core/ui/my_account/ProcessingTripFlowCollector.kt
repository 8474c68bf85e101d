/*
 * Copies each trip-processing flag into the biometric section's loading state, where true shows
 * loading and false clears it.
 */
package pl.fenteto.innompa.module.core.ui.my_account

import kotlinx.coroutines.flow.FlowCollector

internal class ProcessingTripFlowCollector(
    private val activity: MyAccountActivity,
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        activity.binding.biometricSwitchSection.isLoading = value
    }
}
