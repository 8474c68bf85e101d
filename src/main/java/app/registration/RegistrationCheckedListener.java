/*
 * Checkbox listener shared by two boxes on the registration screen: kind 0 stores the checked
 * state in the view model's first checkbox flag, any other kind in the second, and both then call
 * updateSubmitButton on the activity.
 */
package app.registration;

import android.widget.CompoundButton;

import kotlin.jvm.internal.Intrinsics;

import pl.fenteto.innompa.module.core.ui.registration.RegistrationActivity;

public final class RegistrationCheckedListener implements CompoundButton.OnCheckedChangeListener {

    public final RegistrationActivity activity;

    /**
     * Only 0 is special, so 1 or any other value writes the second checkbox flag.
     */
    public final int kind;
    public RegistrationCheckedListener(RegistrationActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        switch (kind) {
            case 0: {
                RegistrationActivity activity = this.activity;
                int initialValue = RegistrationActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.getViewModel().firstCheckboxChecked = checked;
                // Runs after the flag is stored, so the update sees the new value.
                activity.updateSubmitButton();
                return;
            }
            default: {
                RegistrationActivity activity = this.activity;
                int initialValue = RegistrationActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.getViewModel().secondCheckboxChecked = checked;
                activity.updateSubmitButton();
            }
        }
    }
}
