package pl.fenteto.spo.mob.quamedex.ui.pin

import androidx.lifecycle.MutableLiveData
import app.model2.ActionMessage
import app.model2.ConsumableValue
import app.pinpad.PinPadBiometricConfiguration
import app.pinpad.PinPadFragment
import pl.fenteto.spo.mob.quamedex.ui.pin.VerifyPinViewModel.AuthResult

/*
 * The names the PIN verification screen and its steps use for the view model's and the pad's
 * members.
 */

/** The PIN attempts the screen allows; each wrong PIN uses one (VerifyPinViewModel.attempt). */
var VerifyPinViewModel.attemptCount: Int
    get() = attempt
    set(value) {
        attempt = value
    }

/** Where each PIN check result is posted (VerifyPinViewModel.authResult). */
val VerifyPinViewModel.authState: MutableLiveData<ConsumableValue<ActionMessage<AuthResult>>>
    get() = authResult

/** Whether the pad offers the biometric button in place of backspace (PinPadFragment.biometricMode). */
internal var PinPadFragment.biometricEnabled: Boolean
    get() = biometricMode
    set(value) {
        biometricMode = value
    }

/** The biometric button's icon, photo and extra action (PinPadFragment.pinPadBiometricConfiguration). */
internal var PinPadFragment.biometricConfiguration: PinPadBiometricConfiguration
    get() = pinPadBiometricConfiguration
    set(value) {
        pinPadBiometricConfiguration = value
    }

/** The subtitle of the stage the pad opens on (the verify stage for a verification pad). */
internal fun PinPadFragment.setSubtitles(description2: String?) {
    updateLabels(subtitle = description2)
}
