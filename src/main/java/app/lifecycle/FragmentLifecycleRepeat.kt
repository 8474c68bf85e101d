package app.lifecycle

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

/**
 * Runs [block] each time this fragment's view reaches STARTED and cancels it when the view drops
 * below STARTED; returns once the view is destroyed.
 */
suspend fun Fragment.repeatOnFragmentLifecycle(block: suspend CoroutineScope.() -> Unit) =
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED, block)
