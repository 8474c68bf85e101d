/*
 * Click listener for the backspace key that asks the view model to drop the last typed digit,
 * except while the fragment's biometricMode flag is set.
 */
package app.pinpad;

import android.view.View;

public final class BackspaceClickListener implements View.OnClickListener {
    public BackspaceClickListener(PinPadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        if (!this.fragment.biometricMode) {
            this.fragment.getViewModel().deleteLastDigit();
        }

    }

    public final PinPadFragment fragment;
}
