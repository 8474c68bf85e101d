package app.pin

import android.app.Activity
import androidx.lifecycle.ViewModelProvider
import app.cymeren.CymeRenFragment
import app.cymeren.ProgressState
import app.model2.ActionMessage
import app.model2.ConsumableValue
import app.pinpad.PinPadFragment
import app.pinpad.clearPin
import pl.fenteto.innompa.m2go.R
import pl.fenteto.spo.mob.quamedex.ui.pin.VerifyPinActivity
import pl.fenteto.spo.mob.quamedex.ui.pin.VerifyPinViewModel
import pl.fenteto.spo.mob.quamedex.ui.pin.VerifyPinViewModel.AuthResult

/**
 * Handles each PIN check result of the verification screen:
 * - a correct PIN closes the screen with RESULT_OK (VerifyPinResultHandler);
 * - a wrong PIN uses up one of the attempts the screen was opened with (ARG_NUMBER_OF_ATTEMPTS);
 *   while some are left the pad is cleared and the user told; when none are left and the screen
 *   was asked to close after a wrong PIN (ARG_CLOSE_ACTIVITY_AFTER_ERROR_PIN) it closes with
 *   RESULT_CANCELED;
 * - a PIN locked for a while, or a check that could not be made, is told on a sheet and the pad
 *   cleared; a locked PIN closes the screen after the sheet when it was asked to close after errors.
 */
class PinVerificationResultHandler(
    private val activity: VerifyPinActivity,
    private val pinFragment: PinPadFragment
) : (ConsumableValue<ActionMessage<AuthResult>>) -> Unit {

    /** The screen's view model: the same instance the activity holds (same store, same key). */
    private val viewModel: VerifyPinViewModel
        get() = ViewModelProvider(activity)[VerifyPinViewModel::class.java]

    private val closeAfterError: Boolean
        get() = activity.intent?.extras?.getBoolean(ARG_CLOSE_ACTIVITY_AFTER_ERROR_PIN, false) ?: false

    override fun invoke(result: ConsumableValue<ActionMessage<AuthResult>>) {
        when (result.value.action) {
            AuthResult.CORRECT_AUTH -> VerifyPinResultHandler(activity, result).invoke()
            AuthResult.WRONG_AUTH -> {
                val model = viewModel
                model.attempt = model.attempt - 1
                if (model.attempt <= 0 && closeAfterError) {
                    cancel()
                } else {
                    activity.resetPinPad(pinFragment)
                }
            }
            AuthResult.WRONG_DELAY_AUTH -> showSheet(R.string.pin_change_too_many_requests, closeAfterError)
            AuthResult.SERVER_ERROR -> showSheet(R.string.pin_server_error_title, false)
            null -> Unit
        }
    }

    private fun showSheet(messageResId: Int, closeOnHide: Boolean) {
        pinFragment.clearPin(false) {}
        if (activity.isFinishing || activity.supportFragmentManager.isStateSaved) {
            if (closeOnHide) cancel()
            return
        }
        val dialog = CymeRenFragment.newInstance(
            activity.getString(messageResId),
            null,
            ProgressState.FAIL,
        )
        dialog.onHideCallback = { if (closeOnHide) cancel() }
        dialog.show(activity.supportFragmentManager, "PinVerificationSheet")
    }

    private fun cancel() {
        activity.setResult(Activity.RESULT_CANCELED)
        activity.finish()
    }

    private companion object {
        const val ARG_CLOSE_ACTIVITY_AFTER_ERROR_PIN = "ARG_CLOSE_ACTIVITY_AFTER_ERROR_PIN"
    }
}
