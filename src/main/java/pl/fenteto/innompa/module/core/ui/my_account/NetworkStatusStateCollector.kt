/*
 * Shows network availability on the account screen: LOST, UNAVAILABLE and LOSING show the no-Wi-Fi
 * bar and mark the biometric section offline, while any other value hides the bar and marks it
 * online.
 */
package pl.fenteto.innompa.module.core.ui.my_account

import android.view.View
import availability.Availability
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal class NetworkStatusStateCollector(
    private val activity: MyAccountActivity,
) : FlowCollector<Availability> {

    override suspend fun emit(value: Availability) {
        if (value == Availability.LOST || value == Availability.UNAVAILABLE || value == Availability.LOSING) {
            // The caller uses collectLatest, so a newer state that arrives within these 200 ms
            // cancels this branch and short drops never show the bar.
            delay(200)
            activity.binding.noWifiBar.root.visibility = View.VISIBLE
            activity.binding.biometricSwitchSection.setNetworkAvailable(false)
        } else {
            activity.binding.noWifiBar.root.visibility = View.GONE
            activity.binding.biometricSwitchSection.setNetworkAvailable(true)
        }
    }
}
