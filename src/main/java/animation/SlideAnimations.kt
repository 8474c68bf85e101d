package animation

import android.view.View

private const val SLIDE_DURATION_MS = 300L

/**
 * Shows the view by sliding it up from below its own bottom edge, then runs onEnd.
 * A view that is not laid out yet (height 0) just appears.
 */
fun View.slideUp(onEnd: () -> Unit = {}) {
    animate().cancel()
    visibility = View.VISIBLE
    translationY = height.toFloat()
    animate()
        .translationY(0f)
        .setDuration(SLIDE_DURATION_MS)
        .withEndAction { onEnd() }
        .start()
}

/**
 * Slides the view down by its own height, hides it (GONE) and puts it back in place, then runs
 * onEnd.
 */
fun View.slideDown(onEnd: () -> Unit = {}) {
    animate().cancel()
    animate()
        .translationY(height.toFloat())
        .setDuration(SLIDE_DURATION_MS)
        .withEndAction {
            visibility = View.GONE
            translationY = 0f
            onEnd()
        }
        .start()
}
