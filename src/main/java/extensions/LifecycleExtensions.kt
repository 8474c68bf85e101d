package extensions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.repeatOnLifecycle
import app.util.DateTimeUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/** Launches in [scope] a collection of [flow]; a new value cancels the [action] still running. */
fun <T> collectLatestFlow(scope: CoroutineScope, flow: Flow<T>, action: suspend (T) -> Unit): Job =
    scope.launch { flow.collectLatest(action) }

/**
 * Runs [block] each time [owner] reaches STARTED and cancels it when it stops; returns when the
 * owner is destroyed.
 */
suspend fun repeatWhileStarted(owner: LifecycleOwner, block: suspend CoroutineScope.() -> Unit) {
    owner.repeatOnLifecycle(Lifecycle.State.STARTED, block)
}

/** Passes every value of this LiveData to [action] while [owner] is active. */
fun <T> LiveData<T>.observeData(owner: LifecycleOwner, action: (T) -> Unit) {
    observe(owner) { value -> action(value) }
}

/** Formats a wallet balance in points (grosze) as a PLN value without the symbol: 1250 gives "12,50". */
fun Int.convertPointsToPlnValue(): String = DateTimeUtils.formatPrice(this)
