package app.account

import android.os.SystemClock
import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

/*
 * The click and dismiss forms the account options sheet uses.
 */

/** The shortest time between two handled clicks of one view, in milliseconds. */
internal const val SAFE_CLICK_INTERVAL_MS = 1000L

/**
 * Runs [action] on a click, ignoring clicks that come within [SAFE_CLICK_INTERVAL_MS] of the last
 * handled one, so a double tap does not open a screen or send a request twice.
 */
internal fun View.setSafeClickListener(action: (View) -> Unit) {
    var lastClick = 0L
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        if (now - lastClick >= SAFE_CLICK_INTERVAL_MS) {
            lastClick = now
            action(view)
        }
    }
}

/**
 * Closes the options sheet, allowing state loss as the click may come after onSaveInstanceState.
 * Work the click started in the sheet's own scope is let finish first, as closing the sheet
 * cancels that scope: the anonymise row starts the PIN pad there (AccountActivity's
 * onAnonymizeClick), which reads the PIN length and the sheet's texts before adding the pad.
 */
internal fun BottomDialogMenuFragment.dismissMenu() {
    val started = lifecycleScope.coroutineContext.job.children.toList()
    lifecycleScope.launch {
        started.joinAll()
        dismissAllowingStateLoss()
    }
}
