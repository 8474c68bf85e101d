package app.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

/**
 * Runs block each time the owner (e.g. a fragment's view lifecycle) is started, and cancels it
 * when the owner stops; returns when the owner is destroyed.
 */
suspend fun LifecycleOwner.repeatOnLifecycle(block: suspend CoroutineScope.() -> Unit) =
    repeatOnLifecycle(Lifecycle.State.STARTED, block)
