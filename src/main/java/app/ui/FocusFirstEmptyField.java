/*
 * A Kotlin function object that checks which of the fragment's six digit fields are empty and puts
 * focus on one of them. It reads the fragment's binding again for every field. It must therefore
 * run while that binding is set; otherwise each checkNotNull throws. When all six fields hold
 * text, focus is left where it is.
 */
package app.ui;

import android.widget.EditText;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;



import ui.binding2.TravelDiscountBinding;

public final class FocusFirstEmptyField extends Lambda implements Function1 {
    public final BlikDialogFragment this$0;

    public FocusFirstEmptyField(BlikDialogFragment blikDialogFragment) {
        super(1);
        this.this$0 = blikDialogFragment;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        boolean digit1Empty;
        String it = (String) obj;
        // Null text and zero-length text both count as empty.
        TravelDiscountBinding binding1 = this.this$0.binding;
        Intrinsics.checkNotNull(binding1);
        CharSequence text1 = ((EditText) binding1.iconSecondary).getText();
        if (text1 != null && text1.length() != 0) {
            digit1Empty = false;
        } else {
            digit1Empty = true;
        }
        boolean hasDigit1 = !digit1Empty;
        TravelDiscountBinding binding2 = this.this$0.binding;
        Intrinsics.checkNotNull(binding2);
        CharSequence text2 = ((EditText) binding2.subtitleLabel).getText();
        boolean hasDigit2 = !(text2 == null || text2.length() == 0);
        TravelDiscountBinding binding3 = this.this$0.binding;
        Intrinsics.checkNotNull(binding3);
        CharSequence text3 = ((EditText) binding3.extraIcon).getText();
        boolean hasDigit3 = !(text3 == null || text3.length() == 0);
        TravelDiscountBinding binding4 = this.this$0.binding;
        Intrinsics.checkNotNull(binding4);
        CharSequence text4 = ((EditText) binding4.detailLabel).getText();
        boolean hasDigit4 = !(text4 == null || text4.length() == 0);
        TravelDiscountBinding binding5 = this.this$0.binding;
        Intrinsics.checkNotNull(binding5);
        CharSequence text5 = ((EditText) binding5.leftSection).getText();
        boolean hasDigit5 = !(text5 == null || text5.length() == 0);
        TravelDiscountBinding binding6 = this.this$0.binding;
        Intrinsics.checkNotNull(binding6);
        CharSequence text6 = ((EditText) binding6.rightSection).getText();
        // Focus requests run from last to first, so the first empty field ends up focused
        if (!(!(text6 == null || text6.length() == 0))) {
            TravelDiscountBinding focusBinding6 = this.this$0.binding;
            Intrinsics.checkNotNull(focusBinding6);
            ((EditText) focusBinding6.rightSection).requestFocus();
        }
        // Example: digits one, two and four are filled while three and five are empty. Five is
        // focused first, then three, and three keeps the focus.
        if (!hasDigit5) {
            TravelDiscountBinding focusBinding5 = this.this$0.binding;
            Intrinsics.checkNotNull(focusBinding5);
            ((EditText) focusBinding5.leftSection).requestFocus();
        }
        if (!hasDigit4) {
            TravelDiscountBinding focusBinding4 = this.this$0.binding;
            Intrinsics.checkNotNull(focusBinding4);
            ((EditText) focusBinding4.detailLabel).requestFocus();
        }
        if (!hasDigit3) {
            TravelDiscountBinding focusBinding3 = this.this$0.binding;
            Intrinsics.checkNotNull(focusBinding3);
            ((EditText) focusBinding3.extraIcon).requestFocus();
        }
        if (!hasDigit2) {
            TravelDiscountBinding focusBinding2 = this.this$0.binding;
            Intrinsics.checkNotNull(focusBinding2);
            ((EditText) focusBinding2.subtitleLabel).requestFocus();
        }
        // Digit one is requested last, so an empty first field takes focus over any other empty
        // field.
        if (!hasDigit1) {
            TravelDiscountBinding focusBinding1 = this.this$0.binding;
            Intrinsics.checkNotNull(focusBinding1);
            ((EditText) focusBinding1.iconSecondary).requestFocus();
        }
        // Returns Unit because a Kotlin Function1 has to return a value.
        return Unit.INSTANCE;
    }
}
