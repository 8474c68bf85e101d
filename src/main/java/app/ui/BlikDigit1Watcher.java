/*
 * Text watcher for the first digit field. After each edit it passes the fragment, this field and
 * the second field to BlikDialogFragment.distributePastedDigits. The other two TextWatcher
 * callbacks are empty, so all work happens only once the edit has been applied.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import kotlin.jvm.internal.Intrinsics;

import ui.binding2.TravelDiscountBinding;

public final class BlikDigit1Watcher implements TextWatcher {
    public final TravelDiscountBinding $this_with;
    public final BlikDialogFragment this$0;

    public BlikDigit1Watcher(BlikDialogFragment blikDialogFragment, TravelDiscountBinding travelDiscountBinding) {
        this.this$0 = blikDialogFragment;
        this.$this_with = travelDiscountBinding;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable s) {
        BlikDialogFragment blikDialogFragment = this.this$0;
        EditText blikCode1 = (EditText) this.$this_with.iconSecondary;
        Intrinsics.checkNotNullExpressionValue(blikCode1, "blikCode1");
        // The field after digit one is subtitleLabel. Each watcher pairs its digit with the digit
        // that follows it.
        BlikDialogFragment.distributePastedDigits(blikDialogFragment, blikCode1, (EditText) this.$this_with.subtitleLabel);
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
