package app.account

import android.os.SystemClock
import android.view.View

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

/** Closes the options sheet, allowing state loss as the click may come after onSaveInstanceState. */
internal fun BottomDialogMenuFragment.dismissMenu() = dismissAllowingStateLoss()
