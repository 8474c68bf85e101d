package pl.fenteto.innompa.module.core.ui.my_account

import kotlinx.coroutines.coroutineScope

/**
 * What the account screen watches while it is started: a trip being processed (the biometric
 * switch then takes no taps) and the network (offline the no-wifi bar shows and the switch is
 * disabled). Runs until the caller's scope is cancelled.
 */
internal suspend fun MyAccountActivity.watchWhileStarted() = coroutineScope {
    TripProcessingLauncher(this@watchWhileStarted).start(this)
    NetworkStatusCollector(this@watchWhileStarted).collect()
}
