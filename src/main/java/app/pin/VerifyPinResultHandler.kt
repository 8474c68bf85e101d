/*
 * Finishes the verify-PIN activity with RESULT_OK and an intent flagging ACTION_VERIFIED; being a
 * () -> Unit, it can be passed as a plain callback.
 */
package app.pin

import android.app.Activity
import android.content.Intent
import app.model2.ActionMessage
import app.model2.ConsumableValue
import pl.fenteto.spo.mob.quamedex.ui.pin.VerifyPinActivity
import pl.fenteto.spo.mob.quamedex.ui.pin.VerifyPinViewModel.AuthResult

class VerifyPinResultHandler(
    private val activity: VerifyPinActivity,
    private val result: ConsumableValue<ActionMessage<AuthResult>>) : () -> Unit {
    override fun invoke() {
        val data = Intent().apply {
            putExtra("ACTION_VERIFIED", true)
            // For account-closing verification, the PIN carried in the result's data is also
            // returned.
            if (activity.closeAccountVerification)
                putExtra("ACCOUNT_PIN", result.value.data as String)
        }
        activity.setResult(Activity.RESULT_OK, data)
        activity.finish()
    }
}
