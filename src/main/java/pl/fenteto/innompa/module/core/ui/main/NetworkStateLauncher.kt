/*
 * Suspends while collecting network availability: connected states hide the wifi banner and reload
 * active trips, while LOST, UNAVAILABLE and LOSING show the banner and disable the planner.
 */
package pl.fenteto.innompa.module.core.ui.main

import androidx.lifecycle.viewModelScope
import availability.Availability
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

suspend fun networkStateLauncher(activity: MainActivity) {
    activity.viewModel.observeNetworkState().collect { networkState ->
        if (networkState != Availability.LOST && networkState != Availability.UNAVAILABLE && networkState != Availability.LOSING) {
            activity.binding.wifiBanner.setBannerVisible(false)
            activity.viewModel.apply {
                // Launched in viewModelScope, so each connected emission starts a new load that
                // outlives this collector.
                viewModelScope.launch { loadActiveTrips() }
            }
        } else {
            activity.binding.wifiBanner.setBannerVisible(true)
            activity.binding.bottomMenu.setPlannerEnabled(false)
        }
    }
}
