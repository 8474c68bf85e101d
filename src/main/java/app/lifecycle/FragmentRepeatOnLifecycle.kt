package app.lifecycle

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

/**
 * Runs block each time the fragment's view is started, and cancels it when the view stops;
 * returns when the view is destroyed.
 */
suspend fun repeatOnLifecycle(fragment: Fragment, block: suspend CoroutineScope.() -> Unit) =
    fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED, block)
