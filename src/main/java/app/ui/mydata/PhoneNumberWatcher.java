/*
 * Validates the phone number field after each edit. It copies the text into the view model's
 * client, sets the view model's validity flags, shows or clears the error on the number's input
 * layout and refreshes the submit button.
 */
package app.ui.mydata;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputLayout;

import pl.fenteto.innompa.m2go.R;
import pl.fenteto.innompa.module.core.ui.fragments.my_data.EditPhoneNumberFragmentViewModel;
import ui.binding2.ScreenBinding;
import kotlin.jvm.internal.Intrinsics;

public final class PhoneNumberWatcher implements TextWatcher {
    public final EditPhoneNumberFragment fragment;

    public PhoneNumberWatcher(EditPhoneNumberFragment fragment) {
        this.fragment = fragment;
    }

    public void afterTextChanged(Editable editable) {
        EditPhoneNumberFragment editPhoneNumberFragment = this.fragment;
        int i = EditPhoneNumberFragment.INITIAL_STATE;
        EditPhoneNumberFragmentViewModel editPhoneNumberFragmentViewModel = editPhoneNumberFragment.getViewModel();
        String valueOf = String.valueOf(editable);
        editPhoneNumberFragmentViewModel.getClass();
        // Any edit marks the phone as valid again, as a new country does in
        // CountrySelectedCallback. isNumberValid starts false and turns true only if the length
        // check passes.
        editPhoneNumberFragmentViewModel.isPhoneValid = true;
        editPhoneNumberFragmentViewModel.client.phoneNumber = valueOf;
        editPhoneNumberFragmentViewModel.isNumberValid = false;
        String str;

        // A non-empty number must have exactly nine characters
        if (valueOf.length() != 9 && valueOf.length() != 0) {
            // For example, "12345" (length 5) lands here with the invalid_phone_number text.
            // Spaces or other characters count toward the length too.
            str = editPhoneNumberFragmentViewModel.application.getApplicationContext().getString(R.string.invalid_phone_number);
        } else {
            // Reached for an empty field or exactly nine characters, such as "123456789". str
            // stays null, so any shown error is cleared.
            editPhoneNumberFragmentViewModel.isNumberValid = true;
            str = null;
        }

        ScreenBinding screenBinding = this.fragment.binding;
        // A null error clears the layout's error message, and the end icon is shown only when
        // there is no error.
        if (screenBinding != null) {
            ((TextInputLayout) screenBinding.extraView).setError(str);
            ((TextInputLayout) screenBinding.extraView).setEndIconVisible(str == null);
            editPhoneNumberFragment.updateSubmitState();
            return;
        }
        // Binding null means no view exists; this call always throws, so the next line never runs.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
