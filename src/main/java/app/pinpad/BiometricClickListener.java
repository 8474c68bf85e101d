/*
 * Click listener for the biometric button that runs the action stored in the fragment's biometric
 * configuration.
 */
package app.pinpad;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class BiometricClickListener implements View.OnClickListener {
    public BiometricClickListener(PinPadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        PinPadBiometricConfiguration configuration = this.fragment.pinPadBiometricConfiguration;
        // An unassigned configuration fails with Kotlin's uninitialized-property exception naming
        // the field; the throw null after it is never reached.
        if (configuration == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pinPadBiometricConfiguration");
            throw null;
        }

        configuration.additionalButtonOnClick.invoke();
    }

    public final PinPadFragment fragment;
}
