/*
 * Click listener for the 0 key that appends the digit text from string resources to the view
 * model's PIN; a full PIN ignores it.
 */
package app.pinpad;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import pl.fenteto.innompa.m2go.R;

public final class Digit0ClickListener implements View.OnClickListener {
    public Digit0ClickListener(PinPadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        PinPadFragment.Companion companion = PinPadFragment.Companion;
        PinViewModel2 viewModel = this.fragment.getViewModel();
        String digit = this.fragment.getString(R.string.digit_0);
        // A null resource string fails here with a NullPointerException.
        Intrinsics.checkNotNullExpressionValue(digit, "getString(R.string.digit_0)");
        viewModel.appendDigit(digit);
    }

    public final PinPadFragment fragment;
}
