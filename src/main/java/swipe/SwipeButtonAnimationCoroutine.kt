package swipe

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import pl.fenteto.innompa.m2go.R
import pl.fenteto.innompa.module.core.ui.swipe_button.SwipeButton

suspend fun CoroutineScope.swipeButtonAnimation(button: SwipeButton) {
    val releaseAnimationDelayMillis = 5000L
    val releaseAnimationSwitchDelayMillis = 2000L
    // Alternates the label between the switcher hint and the button's own text while the scope is active
    while (coroutineContext[Job]?.isActive != false) {
        // Each 7 s cycle shows the button's own text for 5 s, then the hint for 2 s.
        delay(releaseAnimationDelayMillis)
        button.binding.textView.text = button.context.getString(R.string.button_additional_switcher_text)
        delay(releaseAnimationSwitchDelayMillis)
        button.binding.textView.text = button.text
    }
}
