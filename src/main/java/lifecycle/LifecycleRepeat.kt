package lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

/**
 * Runs [block] each time [owner] reaches STARTED and cancels it when the owner drops below
 * STARTED; returns once the owner is destroyed.
 */
suspend fun repeatWithLifecycle(owner: LifecycleOwner, block: suspend CoroutineScope.() -> Unit) =
    owner.repeatOnLifecycle(Lifecycle.State.STARTED, block)

/** Same as [repeatWithLifecycle] with [owner] as the lifecycle. */
suspend fun runWithLifecycle(owner: LifecycleOwner, block: suspend CoroutineScope.() -> Unit) =
    owner.repeatOnLifecycle(Lifecycle.State.STARTED, block)

/** Receiver form: repeats [block] while this owner is at least STARTED. */
@JvmName("runWithOwnLifecycle")
suspend fun LifecycleOwner.runWithLifecycle(block: suspend CoroutineScope.() -> Unit) =
    repeatOnLifecycle(Lifecycle.State.STARTED, block)
