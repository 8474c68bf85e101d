package biometric

/**
 * The process-wide biometric settings. MainApplication fills them at start-up from the
 * BiometricController and the device's BiometricManager answer; the splash updates the status
 * when it checks again. The code reaches this one holder under three names (BiometricSettings,
 * BiometricAuthenticator, BiometricHelper), and some values under two names: each pair below is
 * one stored value.
 */
class BiometricSettings {
    companion object {
        /** The listener for prompt events the app does not act on. */
        lateinit var dataManager: PromptListener

        /** Texts and dialogs of the biometric prompt. */
        lateinit var dialogProvider: DialogProvider

        var promptInfo: DialogProvider
            get() = dialogProvider
            set(value) {
                dialogProvider = value
            }

        var isAlreadyShowed: Boolean = false
        var isUserFullySetUpInThePhone: Boolean = false

        /** The last BiometricManager.canAuthenticate answer. */
        var status: Int = -1

        var authenticationStatus: Int
            get() = status
            set(value) {
                status = value
            }

        /** True only when status is BiometricManager.BIOMETRIC_SUCCESS. */
        var isServiceAvailable: Boolean = false

        var isBiometricAvailable: Boolean
            get() = isServiceAvailable
            set(value) {
                isServiceAvailable = value
            }

        /** How many failed biometric attempts are allowed before falling back to the PIN. */
        var maxLoginAttempt: Int = 3
    }
}

typealias BiometricAuthenticator = BiometricSettings

typealias BiometricHelper = BiometricSettings
