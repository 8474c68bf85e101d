/*
 * Key handler for the six digit fields; its switching_field selects the field it serves. Each case
 * passes its field and the field before it to BlikDialogFragment.handleDigitKey, along with the
 * key event and key code, and returns that result as the OnKeyListener answer, where true means
 * the key was consumed. The digits map to the binding views as in BlikCodeFocusListener:
 * iconSecondary, subtitleLabel, extraIcon, detailLabel, leftSection and rightSection hold digits
 * one to six.
 */
package app.ui;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import kotlin.jvm.internal.Intrinsics;

import ui.binding2.TravelDiscountBinding;

public final class BlikCodeKeyListener implements View.OnKeyListener {
    /**
     * 0 selects digit one, 1 selects digit six, 2 to 4 select digits two to four, and any other
     * value selects digit five. Reusing the focus listener's numbers therefore gives a different
     * field for 0 and for 1.
     */
    public final int switching_field;
    public final BlikDialogFragment this$0;
    public final TravelDiscountBinding $this_with;

    public BlikCodeKeyListener(BlikDialogFragment blikDialogFragment, TravelDiscountBinding travelDiscountBinding, int switchingField) {
        this.switching_field = switchingField;
        this.this$0 = blikDialogFragment;
        this.$this_with = travelDiscountBinding;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        switch (this.switching_field) {
            case 0: {
                Intrinsics.checkNotNullParameter(this.this$0, "this$0");
                Intrinsics.checkNotNullParameter(this.$this_with, "$this_with");
                EditText blikCode1 = (EditText) this.$this_with.iconSecondary;
                Intrinsics.checkNotNullExpressionValue(blikCode1, "blikCode1");
                // A null key event fails this Kotlin null check before handleDigitKey runs.
                Intrinsics.checkNotNullExpressionValue(keyEvent, "keyEvent");
                // Digit one has no field before it, so null is passed as the previous field.
                return BlikDialogFragment.handleDigitKey(blikCode1, null, keyEvent, keyCode);
            }
            case 1: {
                Intrinsics.checkNotNullParameter(this.this$0, "this$0");
                Intrinsics.checkNotNullParameter(this.$this_with, "$this_with");
                EditText blikCode6 = (EditText) this.$this_with.rightSection;
                Intrinsics.checkNotNullExpressionValue(blikCode6, "blikCode6");
                // Only the served field and the key event are null-checked; the previous field is
                // passed exactly as read from the binding.
                EditText blikCode5 = (EditText) this.$this_with.leftSection;
                Intrinsics.checkNotNullExpressionValue(keyEvent, "keyEvent");
                return BlikDialogFragment.handleDigitKey(blikCode6, blikCode5, keyEvent, keyCode);
            }
            case 2: {
                Intrinsics.checkNotNullParameter(this.this$0, "this$0");
                Intrinsics.checkNotNullParameter(this.$this_with, "$this_with");
                EditText blikCode2 = (EditText) this.$this_with.subtitleLabel;
                Intrinsics.checkNotNullExpressionValue(blikCode2, "blikCode2");
                EditText blikCode1 = (EditText) this.$this_with.iconSecondary;
                Intrinsics.checkNotNullExpressionValue(keyEvent, "keyEvent");
                return BlikDialogFragment.handleDigitKey(blikCode2, blikCode1, keyEvent, keyCode);
            }
            case 3: {
                Intrinsics.checkNotNullParameter(this.this$0, "this$0");
                Intrinsics.checkNotNullParameter(this.$this_with, "$this_with");
                EditText blikCode3 = (EditText) this.$this_with.extraIcon;
                Intrinsics.checkNotNullExpressionValue(blikCode3, "blikCode3");
                EditText blikCode2 = (EditText) this.$this_with.subtitleLabel;
                Intrinsics.checkNotNullExpressionValue(keyEvent, "keyEvent");
                return BlikDialogFragment.handleDigitKey(blikCode3, blikCode2, keyEvent, keyCode);
            }
            case 4: {
                Intrinsics.checkNotNullParameter(this.this$0, "this$0");
                Intrinsics.checkNotNullParameter(this.$this_with, "$this_with");
                EditText blikCode4 = (EditText) this.$this_with.detailLabel;
                Intrinsics.checkNotNullExpressionValue(blikCode4, "blikCode4");
                EditText blikCode3 = (EditText) this.$this_with.extraIcon;
                Intrinsics.checkNotNullExpressionValue(keyEvent, "keyEvent");
                return BlikDialogFragment.handleDigitKey(blikCode4, blikCode3, keyEvent, keyCode);
            }
            // Covers 5 and every other value not listed above.
            default: {
                Intrinsics.checkNotNullParameter(this.this$0, "this$0");
                Intrinsics.checkNotNullParameter(this.$this_with, "$this_with");
                EditText blikCode5 = (EditText) this.$this_with.leftSection;
                Intrinsics.checkNotNullExpressionValue(blikCode5, "blikCode5");
                EditText blikCode4 = (EditText) this.$this_with.detailLabel;
                Intrinsics.checkNotNullExpressionValue(keyEvent, "keyEvent");
                return BlikDialogFragment.handleDigitKey(blikCode5, blikCode4, keyEvent, keyCode);
            }
        }
    }
}
