package ui.binding2;

import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * View binding for a two-field form with a header (fragment_edit_personal_data.xml): first and
 * second input with their layouts, a close image button and a save button. variant tells which
 * layout was bound.
 */
public final class FormBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final Button button;
    public final TextInputEditText firstInput;
    public final TextInputEditText secondInput;
    public final ImageButton imageButton;
    public final TextInputLayout firstInputLayout;
    public final TextInputLayout secondInputLayout;
    public final TextView headerText;
    public final TextView infoText;
    public final int variant;
    /** The name form's field layouts under the names its text watchers read. */
    public final TextInputLayout nameLayout;
    public final TextInputLayout surnameLayout;

    public FormBinding(ConstraintLayout rootLayout, Button button, TextInputEditText firstInput,
            TextInputEditText secondInput, ImageButton imageButton, TextInputLayout firstInputLayout,
            TextInputLayout secondInputLayout, TextView headerText, TextView infoText, int variant) {
        this.rootLayout = rootLayout;
        this.button = button;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.imageButton = imageButton;
        this.firstInputLayout = firstInputLayout;
        this.secondInputLayout = secondInputLayout;
        this.headerText = headerText;
        this.infoText = infoText;
        this.variant = variant;
        this.nameLayout = firstInputLayout;
        this.surnameLayout = secondInputLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
