/*
 * Click listener for the 5 key that appends the digit text from string resources to the view
 * model's PIN; a full PIN ignores it.
 */
package app.pinpad;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import pl.fenteto.innompa.m2go.R;

public final class Digit5ClickListener implements View.OnClickListener {
    public Digit5ClickListener(PinPadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        PinPadFragment.Companion companion = PinPadFragment.Companion;
        PinViewModel2 viewModel = this.fragment.getViewModel();
        String digit = this.fragment.getString(R.string.digit_5);
        // A null resource string fails here with a NullPointerException.
        Intrinsics.checkNotNullExpressionValue(digit, "getString(R.string.digit_5)");
        viewModel.appendDigit(digit);
    }

    public final PinPadFragment fragment;
}
