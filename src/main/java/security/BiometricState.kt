package security

import biometric.BiometricSettings

/**
 * Biometric support of the device as last checked by a screen, kept for the rest of the app in
 * the process-wide [BiometricSettings] (the splash writes the same values). [status] is a
 * BiometricManager.canAuthenticate result; [isAvailable] is true only for BIOMETRIC_SUCCESS.
 */
object BiometricState {
    @JvmStatic
    var status: Int
        get() = BiometricSettings.status
        set(value) {
            BiometricSettings.status = value
        }

    @JvmStatic
    var isAvailable: Boolean
        get() = BiometricSettings.isServiceAvailable
        set(value) {
            BiometricSettings.isServiceAvailable = value
        }
}
