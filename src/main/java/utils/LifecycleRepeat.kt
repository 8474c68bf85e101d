package utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.repeatOnLifecycle

/**
 * Runs [block] each time this owner reaches STARTED and cancels it when the owner stops; returns
 * when the owner is destroyed.
 */
suspend fun LifecycleOwner.repeatOnLifecycle(block: suspend CoroutineScope.() -> Unit) {
    repeatOnLifecycle(Lifecycle.State.STARTED, block)
}
