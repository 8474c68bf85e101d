/*
 * Focus handler shared by the six single-digit code fields; switching_field selects the field it
 * serves. Each case passes its field and that field's neighbours, before and after, to
 * BlikDialogFragment.handleDigitFocus, with null at either end. The binding's iconSecondary,
 * subtitleLabel, extraIcon, detailLabel, leftSection and rightSection views hold digits one to
 * six, in that order. For the sixth field it also calls onLastDigitFilled on the fragment whenever
 * that field holds text.
 */
package app.ui;

import android.view.View;
import android.widget.EditText;

import kotlin.jvm.internal.Intrinsics;

import ui.binding2.TravelDiscountBinding;

public final class BlikCodeFocusListener implements View.OnFocusChangeListener {
    /**
     * 0 selects digit six, 1 to 4 select digits one to four, and any other value selects digit
     * five. This differs from BlikCodeKeyListener, where 0 is digit one and 1 is digit six.
     */
    public final int switching_field;
    public final BlikDialogFragment this$0;
    public final TravelDiscountBinding $this_with;

    public BlikCodeFocusListener(BlikDialogFragment blikDialogFragment, TravelDiscountBinding travelDiscountBinding, int switchingField) {
        this.switching_field = switchingField;
        this.this$0 = blikDialogFragment;
        this.$this_with = travelDiscountBinding;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.switching_field) {
            case 0: {
                // Each case rejects a null fragment or binding before it touches any view,
                // including cases that never use the fragment.
                Intrinsics.checkNotNullParameter(this.this$0, "this$0");
                Intrinsics.checkNotNullParameter(this.$this_with, "$this_with");
                EditText blikCode6 = (EditText) this.$this_with.rightSection;
                Intrinsics.checkNotNullExpressionValue(blikCode6, "blikCode6");
                // Digit six is passed digit five as the field before it and null as the next
                // field, since it is the last one.
                BlikDialogFragment.handleDigitFocus(blikCode6, (EditText) this.$this_with.leftSection, null, hasFocus);
                CharSequence text = ((EditText) this.$this_with.rightSection).getText();
                Intrinsics.checkNotNullExpressionValue(text, "blikCode6.text");
                // This runs both when the field gains focus and when it loses it, so leaving a
                // filled sixth field calls onLastDigitFilled again.
                if (text.length() > 0) {
                    this.this$0.onLastDigitFilled();
                }
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(this.this$0, "this$0");
                Intrinsics.checkNotNullParameter(this.$this_with, "$this_with");
                EditText blikCode1 = (EditText) this.$this_with.iconSecondary;
                Intrinsics.checkNotNullExpressionValue(blikCode1, "blikCode1");
                // Digit one has no field before it, so null takes that place.
                BlikDialogFragment.handleDigitFocus(blikCode1, null, (EditText) this.$this_with.subtitleLabel, hasFocus);
                return;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(this.this$0, "this$0");
                Intrinsics.checkNotNullParameter(this.$this_with, "$this_with");
                EditText blikCode2 = (EditText) this.$this_with.subtitleLabel;
                Intrinsics.checkNotNullExpressionValue(blikCode2, "blikCode2");
                BlikDialogFragment.handleDigitFocus(blikCode2, (EditText) this.$this_with.iconSecondary, (EditText) this.$this_with.extraIcon, hasFocus);
                return;
            }
            case 3: {
                Intrinsics.checkNotNullParameter(this.this$0, "this$0");
                Intrinsics.checkNotNullParameter(this.$this_with, "$this_with");
                EditText blikCode3 = (EditText) this.$this_with.extraIcon;
                Intrinsics.checkNotNullExpressionValue(blikCode3, "blikCode3");
                BlikDialogFragment.handleDigitFocus(blikCode3, (EditText) this.$this_with.subtitleLabel, (EditText) this.$this_with.detailLabel, hasFocus);
                return;
            }
            case 4: {
                Intrinsics.checkNotNullParameter(this.this$0, "this$0");
                Intrinsics.checkNotNullParameter(this.$this_with, "$this_with");
                EditText blikCode4 = (EditText) this.$this_with.detailLabel;
                Intrinsics.checkNotNullExpressionValue(blikCode4, "blikCode4");
                BlikDialogFragment.handleDigitFocus(blikCode4, (EditText) this.$this_with.extraIcon, (EditText) this.$this_with.leftSection, hasFocus);
                return;
            }
            // Any value outside 0 to 4 ends up here, so 5 and every higher or negative value serve
            // digit five.
            default: {
                Intrinsics.checkNotNullParameter(this.this$0, "this$0");
                Intrinsics.checkNotNullParameter(this.$this_with, "$this_with");
                EditText blikCode5 = (EditText) this.$this_with.leftSection;
                Intrinsics.checkNotNullExpressionValue(blikCode5, "blikCode5");
                BlikDialogFragment.handleDigitFocus(blikCode5, (EditText) this.$this_with.detailLabel, (EditText) this.$this_with.rightSection, hasFocus);
                return;
            }
        }
    }
}
