package app.pinpad

import android.view.Gravity

/**
 * Where the PIN pad's subtitle sits in its line; [gravity] is the android.view.Gravity value the
 * subtitle view takes (PinPadFragment.viewGravity).
 */
enum class SubtitleGravity(val gravity: Int) {
    START(Gravity.START),
    CENTER(Gravity.CENTER),
    END(Gravity.END);

    companion object {
        /** The entry for a Gravity value; anything else counts as centred. */
        @JvmStatic
        fun fromGravity(gravity: Int): SubtitleGravity = values().firstOrNull { it.gravity == gravity } ?: CENTER
    }
}
