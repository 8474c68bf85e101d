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
import keystore.StopSelection
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.SecretKey

class PromptEventHandler(private val activity: MainActivity2) : Function1<BiometricController.BiometricState?, Unit> {
    override fun invoke(next: BiometricController.BiometricState?) {
        // A null state is ignored.
        when (next ?: return) {
            BiometricController.BiometricState.SUCCESS -> {
                val lockDialog = activity.lockDialog
                // Visibility is cleared only when a dialog exists, so the next AUTHENTICATION
                // builds a fresh one.
                lockDialog.dialog?.apply {
                    lockDialog.visible = false
                    dismiss()
                }
            }

            BiometricController.BiometricState.AUTHENTICATION -> {
                activity.lockDialog.also { lockDialog ->
                    if (!lockDialog.visible) {
                        lockDialog.visible = true
                        val dialog = lockDialog.builder.create()
                        lockDialog.dialog = dialog
                        dialog.window?.setLayout(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                    }
                }
                val listener = activity.appBiometricsManager.promptCallback
                when (BiometricSettings.mode) {
                    // Mode 1 reports success at once, without showing any prompt.
                    1 -> {
                        listener.onSuccess()
                    }

                    else -> {
                        // Without crypto the provider's own prompt is shown; the flag is true only
                        // for error code 11 or -1.
                        if (!BiometricSettings.usesCrypto) {
                            BiometricSettings.dialogProvider.showPrompt(
                                activity,
                                BiometricSettings.errorCode == 11 || BiometricSettings.errorCode == -1,
                                listener
                            )
                        } else {
                            val hasStrongBox = activity.packageManager.hasSystemFeature(
                                PackageManager.FEATURE_STRONGBOX_KEYSTORE
                            )
                            if (BiometricSettings.checkKeyStore) {
                                // the stored key must still be usable for encryption, else the fallback is shown
                                var keyUsable = try {
                                    // Any failure while making the key available counts as
                                    // unusable.
                                    StopSelection.ensureAvailable(hasStrongBox)
                                    true
                                } catch (e: Throwable) {
                                    false
                                }
                                if (keyUsable) {
                                    val keyStore = try {
                                        KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
                                    } catch (e: Throwable) {
                                        Log.d("KeyStoreManager", "Failed to load KeyStore!")
                                        null
                                    }
                                    val cipher = if (keyStore != null) {
                                        try {
                                            // A missing key makes this cast throw, which the
                                            // generic catch turns into the fallback as well.
                                            val key = keyStore.getKey("KS_MANAGER_ASYM_KEY", null) as SecretKey
                                            Cipher.getInstance("AES/GCM/NoPadding").apply {
                                                init(Cipher.ENCRYPT_MODE, key)
                                            }
                                        } catch (e: KeyPermanentlyInvalidatedException) {
                                            null
                                        } catch (e: Throwable) {
                                            Log.d("KeyStoreManager", "Failed to check key!")
                                            null
                                        }
                                    } else {
                                        null
                                    }
                                    keyUsable = cipher != null
                                }
                                if (!keyUsable) {
                                    BiometricSettings.dialogProvider.showFallback(activity, listener)
                                    return
                                }
                            }
                            val dialogProvider = BiometricSettings.dialogProvider
                            val title = dialogProvider.title
                            dialogProvider.subtitle
                            val desc = dialogProvider.description
                            val cancelButtonTitle = dialogProvider.cancelButtonTitle
                            val promptInfoBuilder = BiometricPrompt.PromptInfo.Builder()
                                .setTitle(title)
                                .setSubtitle("")
                                .setDescription(desc)
                            // Mode 3 allows biometrics only, and BiometricPrompt then requires a
                            // negative button; when device credential is allowed it rejects one,
                            // so the cancel text is set only here.
                            if (BiometricSettings.mode != 3) {
                                // Before API 30 the strong biometric or device credential
                                // combination is not accepted, so older versions use the
                                // credential flag instead.
                                if (Build.VERSION.SDK_INT > 29) {
                                    promptInfoBuilder.setAllowedAuthenticators(
                                        BiometricManager.Authenticators.BIOMETRIC_STRONG or
                                            BiometricManager.Authenticators.DEVICE_CREDENTIAL
                                    )
                                } else {
                                    promptInfoBuilder.setDeviceCredentialAllowed(true)
                                }
                            } else {
                                promptInfoBuilder.setNegativeButtonText(cancelButtonTitle)
                            }
                            val promptInfo = promptInfoBuilder.build()
                            val callback = PromptCallback(
                                activity,
                                listener,
                                dialogProvider,
                                BiometricSettings,
                                null,
                                BiometricSettings.forceCancel
                            )
                            // Prompt callbacks are delivered on the main thread.
                            BiometricPrompt(activity, ContextCompat.getMainExecutor(activity), callback)
                                .authenticate(promptInfo)
                        }
                    }
                }
            }

            BiometricController.BiometricState.DISMISS -> {
                activity.finish()
                activity.appBiometricsManager.state.value =
                    BiometricController.BiometricState.DISMISS
            }

            BiometricController.BiometricState.DIALOG -> {
                val lockDialog = activity.lockDialog
                lockDialog.dialog?.apply {
                    lockDialog.visible = false
                    dismiss()
                }
                // The main screen is started only once the activity has been initialized.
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
