package extensions

import androidx.fragment.app.Fragment
import app.lifecycle.repeatWithLifecycle
import kotlinx.coroutines.CoroutineScope

/**
 * Runs [block] each time the fragment's view reaches STARTED and cancels it when the view drops
 * below STARTED (repeatWithLifecycle on the view's lifecycle); returns once the view is destroyed.
 */
suspend fun Fragment.eventLoop(block: suspend CoroutineScope.() -> Unit) =
    repeatWithLifecycle(viewLifecycleOwner, block)
