package selmero

import androidx.lifecycle.LifecycleCoroutineScope
import app.ui2.SwipeButtonBinding
import pl.fenteto.innompa.module.core.ui.swipe_button.SwipeButton

/*
 * The names the auto-ticket screen uses for the swipe button's state, parts and calls. The button
 * keeps them under its own names: state 4 is the disabled state (see SwipeButton.disableButton).
 */

/** The button's state; 4 is disabled, 2 checked, 1 unchecked. */
internal var SwipeButton.swipeState: Int
    get() = state
    set(value) {
        state = value
    }

/** The icon shown while the button is disabled. */
internal val SwipeButton.disabledIcon: Int
    get() = inactiveIcon

/** The tint of the disabled background, a resolved colour. */
internal fun SwipeButton.disabledColor(): Int = resolveTintColor()

/** The sliding part of the button, whose fill is cleared when disabled. */
internal val SwipeButtonBinding.swipeButtonThumb
    get() = swipeButtonContainer

/** Restarts the label animation in [scope] after the button was set back to unchecked. */
internal fun SwipeButton.animateReset(scope: LifecycleCoroutineScope, useJob: Boolean) =
    animateLabel(scope, useJob)
