package pin.coroutines

import android.graphics.drawable.Drawable
import app.pinpad.PinPadFragment
import app.pinpad.SubtitleGravity

/** Sets where the pad's subtitle sits (PinPadFragment.subtitleGravity). */
fun PinPadFragment.viewGravity(gravity: SubtitleGravity) {
    subtitleGravity = gravity
}

/** The icon of the pad's close button; shown when the view is created, or at once if it is up. */
fun PinPadFragment.showCloseButton(icon: Drawable?) {
    closeIcon = icon
    binding?.pinPadIvClose?.setImageDrawable(icon)
}

/**
 * The pad's two labels: [bigText] on the opening (change) stage, [smallText] on the repeat stage.
 * Call before the view is created, as PinPadFragment.setSubtitles says.
 */
fun PinPadFragment.setSubtitles(bigText: String?, smallText: String?) {
    setSubtitles(changePinCurrent = bigText, repeatPin = smallText)
}

/** The pad's status image; shown at once when the view is up. */
fun PinPadFragment.statusIcon(icon: Drawable) {
    statusIcon = icon
    binding?.pinPadIvStatus?.setImageDrawable(icon)
}
