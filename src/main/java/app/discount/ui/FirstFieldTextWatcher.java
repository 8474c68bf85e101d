/*
 * Keeps the first document field in the form that DiscountViewModel.formatInput returns, and
 * refreshes the save button once the text already matches that form.
 */
package app.discount.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputEditText;

import pl.fenteto.innompa.module.travel_profile.ui.discount.DiscountViewModel;

public final class FirstFieldTextWatcher implements TextWatcher {

    public FirstFieldTextWatcher(DiscountDocumentFragment discountDocumentFragment) {
        this.fragment = discountDocumentFragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        String obj = String.valueOf(editable);
        // The unused getClass call only throws NullPointerException if getViewModel returns null.
        fragment.getViewModel().getClass();
        String in = DiscountViewModel.formatInput(obj);
        // setText runs this watcher again on the new text, so updateSaveButton is reached only on
        // a pass where formatInput leaves the text as it is.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(in, String.valueOf(editable))) {
            // The cursor is placed one position before where it was before the text was replaced,
            // but never before the start of the text.
            int selectionStart = ((TextInputEditText) fragment.binding.firstFieldInput).getSelectionStart();
            ((TextInputEditText) fragment.binding.firstFieldInput).setText(in);
            ((TextInputEditText) fragment.binding.firstFieldInput).setSelection(Math.max(0, selectionStart - 1));
        } else {
            fragment.updateSaveButton();
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charsequence, int i, int i_2, int i_3) {
    }

    @Override
    public final void onTextChanged(CharSequence charsequence, int i, int i_2, int i_3) {
    }

    public final DiscountDocumentFragment fragment;
}
