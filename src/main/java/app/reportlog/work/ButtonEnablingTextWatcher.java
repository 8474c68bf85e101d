/*
 * Keeps the first button of a multi-state binding enabled only while the watched text holds at
 * least one character. Only afterTextChanged acts; the other two callbacks are empty.
 */
package app.reportlog.work;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;

import ui.binding2.MultiStateBinding;

public final class ButtonEnablingTextWatcher implements TextWatcher {

    public final MultiStateBinding binding;

    public ButtonEnablingTextWatcher(MultiStateBinding multiStateBinding) {
        this.binding = multiStateBinding;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // The cast requires the binding's buttonOne to be a Button.
        Button button = (Button) this.binding.buttonOne;
        boolean z = true;
        // Empty text, for example after the user deletes the last character, disables the button.
        // Any length of one or more enables it.
        if (String.valueOf(editable).length() <= 0) {
            z = false;
        }
        button.setEnabled(z);
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
