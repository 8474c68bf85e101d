/*
 * Text watcher for the rightSection box, the last in the chain. Since no box follows it, extra
 * characters are cut off, and then the code is submitted.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import kotlin.jvm.internal.Intrinsics;

import ui.binding2.TravelDiscountBinding;

public final class BlikDigit6TextWatcher implements TextWatcher {
    public final BlikDialogFragment dialog;
    public final TravelDiscountBinding binding;

    public BlikDigit6TextWatcher(BlikDialogFragment dialog, TravelDiscountBinding binding) {
        this.dialog = dialog;
        this.binding = binding;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        BlikDialogFragment fragment = this.dialog;
        EditText blikCode6 = (EditText) binding.rightSection;
        Intrinsics.checkNotNullExpressionValue(blikCode6, "blikCode6");
        // Trimming uses setText, which fires this watcher again. So one change of several
        // characters runs submitCode twice, first from the nested call with the trimmed text.
        BlikDialogFragment.distributePastedDigits(fragment, blikCode6, null);
        // Runs after every change, including a delete that empties the box. The joined string is
        // then normally under six characters and goes to statusMessage.
        this.dialog.submitCode();
    }
}
