/*
 * Text watcher for the third digit field. After each edit it passes the fragment, this field and
 * the fourth field to BlikDialogFragment.distributePastedDigits. The other two TextWatcher
 * callbacks are empty, so all work happens only once the edit has been applied.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import kotlin.jvm.internal.Intrinsics;

import ui.binding2.TravelDiscountBinding;

public final class BlikDigit3Watcher implements TextWatcher {
    public final TravelDiscountBinding $this_with;
    public final BlikDialogFragment this$0;

    public BlikDigit3Watcher(BlikDialogFragment blikDialogFragment, TravelDiscountBinding travelDiscountBinding) {
        this.this$0 = blikDialogFragment;
        this.$this_with = travelDiscountBinding;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable s) {
        BlikDialogFragment blikDialogFragment = this.this$0;
        EditText blikCode3 = (EditText) this.$this_with.extraIcon;
        Intrinsics.checkNotNullExpressionValue(blikCode3, "blikCode3");
        // The field after digit three is detailLabel, the fourth digit.
        BlikDialogFragment.distributePastedDigits(blikDialogFragment, blikCode3, (EditText) this.$this_with.detailLabel);
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
