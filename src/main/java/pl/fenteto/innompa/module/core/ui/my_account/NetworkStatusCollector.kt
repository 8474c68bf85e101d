/*
 * Feeds each network state from the view model into NetworkStatusStateCollector, suspending until
 * the flow ends or the coroutine is cancelled; collectLatest cancels an unfinished handler when a
 * newer state arrives.
 */
package pl.fenteto.innompa.module.core.ui.my_account

import kotlinx.coroutines.flow.collectLatest

internal class NetworkStatusCollector(
    private val activity: MyAccountActivity,
) {

    suspend fun collect() {
        activity.viewModel
            .observeNetworkState()
            .collectLatest(
                NetworkStatusStateCollector(
                    activity = activity,
                )::emit
            )
    }
}
