/*
 * Reacts to each biometric state the controller emits by driving the activity's lock dialog, the
 * system biometric prompt and navigation. AUTHORIZE puts up a full-screen lock dialog and then
 * shows either the provider's not-configured dialog or a BiometricPrompt wired to the manager's
 * listener. SUCCESS and DIALOG take the lock dialog down, and DISMISS closes the activity.
 */
package app.ui.base

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.security.keystore.KeyPermanentlyInvalidatedException
import android.util.Log
import android.view.ViewGroup
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import biometric.BiometricSettings
import biometric.PromptCallback
import app.location.BiometricController
import app.screens.ScreenClasses
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.SecretKey

/**
 * Implemented as a plain function of the nullable state, so it can be passed wherever a (state) ->
 * Unit observer is expected.
 */
class PromptEventHandler(private val activity: MainActivity2) : Function1<BiometricController.BiometricState?, Unit> {
    override fun invoke(next: BiometricController.BiometricState?) {
        // A null state returns at once; IDLE and any other unlisted state fall through to the
        // empty else branch.
        when (next ?: return) {
            BiometricController.BiometricState.SUCCESS -> {
                val lockDialog = activity.lockDialog
                // Visibility is cleared only when a dialog exists, so the next AUTHORIZE
                // builds a fresh one.
                lockDialog.dialog?.apply {
                    lockDialog.visible = false
                    dismiss()
                }
            }

            BiometricController.BiometricState.AUTHORIZE -> {
                activity.lockDialog.also { lockDialog ->
                    if (!lockDialog.visible) {
                        lockDialog.visible = true
                        val dialog = lockDialog.builder.create()
                        lockDialog.dialog = dialog
                        dialog.show()
                        // Sized after show() so that the lock dialog fills the screen behind the
                        // prompt.
                        dialog.window?.setLayout(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                    }
                }
                val listener = activity.appBiometricsManager.promptCallback
                val dialogProvider = BiometricSettings.dialogProvider
                // Without usable biometrics on the device the provider's dialog is shown instead;
                // its retry button moves the state back to AUTHORIZE, its skip button to DISMISS.
                if (!BiometricSettings.isServiceAvailable) {
                    dialogProvider.onBiometryNotConfigured(activity, true, listener)
                    return
                }
                dialogProvider.prepare(activity, listener)
                // Biometrics only (the default authenticators), so the prompt needs its negative
                // button; pressing it reports error 13, which the controller turns into
                // PIN_VERIFICATION, as it does lockout (7).
                val promptInfo = BiometricPrompt.PromptInfo.Builder()
                    .setTitle(dialogProvider.title)
                    .setDescription(dialogProvider.description)
                    .setNegativeButtonText(dialogProvider.cancelText)
                    .build()
                // The main-thread executor delivers the prompt's callbacks on the UI thread.
                BiometricPrompt(activity, ContextCompat.getMainExecutor(activity), PromptCallback(listener))
                    .authenticate(promptInfo)
            }

            BiometricController.BiometricState.DISMISS -> {
                activity.finish()
                // The state is reset to IDLE, which this handler ignores, after the activity is
                // finished.
                activity.appBiometricsManager.state.value =
                    BiometricController.BiometricState.IDLE
            }

            BiometricController.BiometricState.DIALOG -> {
                val lockDialog = activity.lockDialog
                lockDialog.dialog?.apply {
                    lockDialog.visible = false
                    dismiss()
                }
                // Before initialization this state only removes the lock dialog and opens no
                // screen.
                if (activity.isInitialized) {
                    Intent(activity, ScreenClasses.MAIN_ACTIVITY_CLASS).also {
                        activity.startActivity(it)
                    }
                }
            }

            else -> {
            }
        }
    }
}
