package ui.layout

import app.pinpad.SubtitleGravity

/** Turns where a view's content sits into the android.view.Gravity value the view takes. */
object ViewGravity {
    @JvmStatic
    fun asGravity(gravity: SubtitleGravity): Int = gravity.gravity
}
