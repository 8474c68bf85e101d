/*
 * Starts trip-processing observation in a new coroutine on the given scope and returns at once;
 * observation stops when that scope is cancelled.
 */
package pl.fenteto.innompa.module.core.ui.my_account

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class TripProcessingLauncher(
    private val activity: MyAccountActivity,
) {

    fun start(scope: CoroutineScope) {
        scope.launch {
            ProcessingTripObserver(
                activity = activity,
            ).observe()
        }
    }
}
