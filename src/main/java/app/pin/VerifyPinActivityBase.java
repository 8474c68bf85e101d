package app.pin;

import app.ui.base.MainActivity2;

/**
 * Base of the PIN verification screen. Its fields are filled by the activity component through
 * MainActivity2's inject, which hands a VerifyPinActivity to injectVerifyPinActivity.
 */
public abstract class VerifyPinActivityBase extends MainActivity2 {
    public VerifyPinActivityBase() {
        super();
    }
}
