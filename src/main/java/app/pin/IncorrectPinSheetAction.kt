package app.pin

import app.cymeren.CymeRenFragment
import app.cymeren.ProgressState
import app.pinpad.PinPadFragment
import pl.fenteto.innompa.m2go.R
import pl.fenteto.spo.mob.quamedex.ui.pin.VerifyPinActivity

/**
 * Runs once the pad was cleared after a wrong PIN: a warning sheet tells the user the PIN was
 * incorrect; while it shows the pad takes no input, and when it hides the pad takes input again.
 */
class IncorrectPinSheetAction(
    private val activity: VerifyPinActivity,
    private val pinFragment: PinPadFragment
) : () -> Unit {
    override fun invoke() {
        if (activity.isFinishing || activity.supportFragmentManager.isStateSaved) return
        if (pinFragment.binding != null) pinFragment.setPinPadClickable(false)
        val dialog = CymeRenFragment.newInstance(
            activity.getString(R.string.incorrect_pin_code),
            activity.getString(R.string.incorrect_pin_code_description),
            ProgressState.WARNING,
        )
        dialog.onHideCallback = {
            if (pinFragment.binding != null) pinFragment.setPinPadClickable(true)
        }
        dialog.show(activity.supportFragmentManager, "IncorrectPinSheet")
    }
}
