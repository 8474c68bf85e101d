package app.pin

import android.app.Activity

/**
 * The extra button of the biometric set-up pad: leaves the PIN screen without a verified result,
 * so the caller sees RESULT_CANCELED.
 */
class PinResultFinishAction(private val activity: Activity) : () -> Unit {
    override fun invoke() {
        activity.setResult(Activity.RESULT_CANCELED)
        activity.finish()
    }
}
