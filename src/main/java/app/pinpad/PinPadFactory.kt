package app.pinpad

import app.events2.ConfigListener

/**
 * Builds PIN pads for screens that only verify a PIN: [listener] gets the typed PIN, [pinCount]
 * is the number of digits. The pad opens on [initPinPadAction], by default asking for the PIN
 * (PinPadAction.REPEAT_PIN, the verify stage).
 */
object PinPadFactory {
    @JvmStatic
    @JvmOverloads
    fun newInstance(
        listener: ConfigListener,
        pinCount: Int,
        initPinPadAction: PinPadAction = PinPadAction.REPEAT_PIN
    ): PinPadFragment = PinPadFragment.newInstance(listener, pinCount, initPinPadAction)
}
