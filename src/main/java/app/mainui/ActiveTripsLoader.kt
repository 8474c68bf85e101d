/*
 * Fetches active trips only when the user is logged in. Values from the repository flow are
 * ignored, since collect() without an action only drains it. ActiveTripsErrorHandler catches any
 * upstream failure and logs it with the view model's class name and "getActiveTrips", so the
 * failure does not propagate.
 */
package app.mainui

import app.logarchive.logError
import app.events.ErrorUtils
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import pl.fenteto.innompa.module.core.ui.main.MainViewModel

data class ActiveTripsLoader(val mainViewModel: MainViewModel) {
    suspend operator fun invoke() {
        // When logged out, nothing is requested and invoke returns at once.
        if (mainViewModel.isLoggedIn()) {
            mainViewModel.ticketHandlerRepository.getActiveTrips()
                .catch { throwable -> ActiveTripsErrorHandler(mainViewModel)(this, throwable) }
                .collect()
        }
    }

    data class ActiveTripsErrorHandler(private val mainViewModel: MainViewModel) {
        suspend operator fun invoke(flowCollector: FlowCollector<*>, throwable: Throwable) {
            mainViewModel.getLogRepository().logError(ErrorUtils.concat("", mainViewModel.javaClass.simpleName, "getActiveTrips"), throwable)
        }
    }
}
