package helpers

import android.view.View

/**
 * Runs [action] with the clicked view on each click. The receiver is a view, also when a
 * multi-purpose binding declares the field as Object; anything else throws ClassCastException.
 */
fun Any.setClickAction(action: (View) -> Unit) {
    (this as View).setOnClickListener { action(it) }
}
