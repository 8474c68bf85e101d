package lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

/**
 * Runs [block] each time this owner reaches STARTED and cancels it when the owner drops below
 * STARTED; returns once the owner is destroyed.
 */
suspend fun LifecycleOwner.withLifecycle(block: suspend CoroutineScope.() -> Unit) =
    repeatOnLifecycle(Lifecycle.State.STARTED, block)
