/*
 * Text watcher for the leftSection box. After each change, distributePastedDigits keeps one
 * character there and moves any extra into rightSection, or moves focus on.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import kotlin.jvm.internal.Intrinsics;

import ui.binding2.TravelDiscountBinding;

public final class BlikDigit5TextWatcher implements TextWatcher {
    public final BlikDialogFragment dialog;
    public final TravelDiscountBinding binding;

    public BlikDigit5TextWatcher(BlikDialogFragment dialog, TravelDiscountBinding binding) {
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
        EditText blikCode5 = (EditText) binding.leftSection;
        Intrinsics.checkNotNullExpressionValue(blikCode5, "blikCode5");
        // For example, typing "7" into a box holding "5" leaves "57"; rightSection gets "7",
        // overwriting what it held, and leftSection is cut back to "5".
        BlikDialogFragment.distributePastedDigits(fragment, blikCode5, (EditText) binding.rightSection);
    }
}
