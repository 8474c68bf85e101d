/*
 * Applies DiscountViewModel.formatInput to the second document field as it is edited. Changed text
 * is written back with the cursor moved, and text that needs no change refreshes the form's save
 * button.
 */
package app.discount.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputEditText;

import pl.fenteto.innompa.module.travel_profile.ui.discount.DiscountViewModel;

public final class SecondFieldTextWatcher implements TextWatcher {

    public SecondFieldTextWatcher(DiscountDocumentFragment discountDocumentFragment) {
        this.fragment = discountDocumentFragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        String obj = String.valueOf(editable);
        // This only throws NullPointerException when there is no view model; the result is
        // discarded.
        fragment.getViewModel().getClass();
        String in = DiscountViewModel.formatInput(obj);
        // Writing the text back fires this watcher again, so the save button is refreshed on that
        // later pass only if formatInput then returns the text unchanged.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(in, String.valueOf(editable))) {
            // The cursor ends one position before its location at the moment the text was
            // rewritten, but never before the start of the text.
            int selectionStart = ((TextInputEditText) fragment.binding.secondFieldInput).getSelectionStart();
            ((TextInputEditText) fragment.binding.secondFieldInput).setText(in);
            ((TextInputEditText) fragment.binding.secondFieldInput).setSelection(Math.max(0, selectionStart - 1));
            return;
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
