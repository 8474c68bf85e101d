package extensions

import android.os.SystemClock
import android.view.View

/** Shortest time between two clicks that a safe click listener passes on. */
private const val SAFE_CLICK_INTERVAL_MS = 1000L

/**
 * Click listener that ignores a click coming sooner than [SAFE_CLICK_INTERVAL_MS] after the last
 * one it passed on, so that a double tap does not open a screen or send a request twice.
 */
private class SafeClickListener(private val action: (View) -> Unit) : View.OnClickListener {
    private var lastClickTime = 0L

    override fun onClick(view: View) {
        val now = SystemClock.elapsedRealtime()
        if (lastClickTime != 0L && now - lastClickTime < SAFE_CLICK_INTERVAL_MS) return
        lastClickTime = now
        action(view)
    }
}

/** Runs [action] on a click, ignoring repeated clicks that come too fast. */
fun View.setSafeOnClickListener(action: (View) -> Unit) {
    setOnClickListener(SafeClickListener(action))
}

/** Same as [setSafeOnClickListener]; the form the account screens use. */
fun View.applyClickSafe(action: (View) -> Unit) {
    setSafeOnClickListener(action)
}

/** Runs [action] on a click, ignoring repeated clicks that come too fast. */
fun View.setClickAction(action: () -> Unit) {
    setSafeOnClickListener { action() }
}

/** Shows the view when [visible] is true, else removes it from the layout (GONE). */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/** Shows the view when [condition] holds, else removes it from the layout (GONE). */
fun View.visibleIf(condition: Boolean) {
    setVisible(condition)
}
