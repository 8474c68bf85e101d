package animation

import android.app.Activity
import android.view.View
import androidx.dynamicanimation.animation.SpringAnimation

/**
 * Avatar animation of the account screen. [animatedView] is the image shown while the avatar
 * springs; [avatarView] is the view the springs rotate. It may be played from any thread: spring
 * animations have to start on the main thread, so [play] and [finish] post there.
 */
class ProfileAnimation(
    private val activity: Activity,
    val animatedView: View?,
    val avatarView: View,
) {

    /** Shows the animated image and starts [spring]. */
    fun play(spring: SpringAnimation) {
        activity.runOnUiThread {
            animatedView?.visibility = View.VISIBLE
            spring.start()
        }
    }

    /** Ends the animation: the animated image is hidden and the avatar stays where it stopped. */
    fun finish() {
        activity.runOnUiThread {
            animatedView?.visibility = View.GONE
        }
    }
}
