package app.ui.view

import android.view.View

private const val HIDE_DURATION_MS = 250L

/**
 * Fades the view out and then runs onHidden. The view itself is left in place (alpha restored),
 * so onHidden decides whether it becomes GONE or INVISIBLE.
 */
fun View.animateHide(onHidden: () -> Unit) {
    animate().cancel()
    animate()
        .alpha(0f)
        .setDuration(HIDE_DURATION_MS)
        .withEndAction {
            onHidden()
            alpha = 1f
        }
        .start()
}
