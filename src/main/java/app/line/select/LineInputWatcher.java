/*
 * Keeps the line-entry controls in step with the text field: after each edit it shows the end icon
 * on versionText and enables the switchOne button only while the text is non-empty. Only
 * afterTextChanged acts; the other two callbacks do nothing.
 */
package app.line.select;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;

import com.google.android.material.textfield.TextInputLayout;

import ui.binding2.ConsentsRowBinding;

public final class LineInputWatcher implements TextWatcher {

    public final ConsentsRowBinding binding;

    public LineInputWatcher(ConsentsRowBinding binding) {
        this.binding = binding;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // Any non-empty text counts, including text made only of spaces.
        boolean hasText = String.valueOf(s).length() > 0;

        ((TextInputLayout)binding.versionText).setEndIconVisible(hasText);
        ((Button)binding.switchOne).setEnabled(hasText);
    }
}
