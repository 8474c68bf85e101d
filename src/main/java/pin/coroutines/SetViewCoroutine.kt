/*
 * Builds the PIN pad screen. It reads the "PIN" parameter, default 4, from the view model's
 * repository and creates the pad fragment from it, using 0 if the value is null. It then sets the
 * pad's gravity, close button, subtitles and status icon and swaps it into the placeholder.
 * Because the call suspends on the parameter flow's first value, the fragment is shown only after
 * that value arrives.
 */
package pin.coroutines

import androidx.core.content.ContextCompat
import app.pinpad.SubtitleGravity
import app.pinpad.PinPadFragment
import kotlinx.coroutines.flow.first
import pl.fenteto.innompa.m2go.R
import pl.fenteto.innompa.module.core.ui.pin.PinActivity

suspend fun PinActivity.setViewCoroutine() {
    val index = viewModel.mmmRepository.getParamInt("PIN", 4).first()
    pinPadFragment = PinPadFragment.factory.newInstance(
        this@setViewCoroutine,
        index ?: 0
    )

    val newFrag = pinPadFragment.apply {
        viewGravity(SubtitleGravity.CENTER)
        showCloseButton(getDrawable(R.drawable.ic_left_arrow_h))
        setSubtitles(
            bigText = this@setViewCoroutine.getString(R.string.m2go_change_pin_title),
            smallText = this@setViewCoroutine.getString(R.string.m2go_repeat_pin_title),
        )
        // The status icon is set only if the gradient drawable resolves, and is skipped otherwise.
        ContextCompat.getDrawable(this@setViewCoroutine, R.drawable.pin_gradient_background)
            ?.let { statusIcon(it) }
    }

    supportFragmentManager
        .beginTransaction()
        .replace(R.id.pin_fl_placeholder, newFrag, null)
        .commit()

    supportFragmentManager.addOnBackStackChangedListener(PinBackStackListener(this@setViewCoroutine, 0))
    supportFragmentManager.removeOnBackStackChangedListener(PinBackStackListener(this@setViewCoroutine, 1))
}
