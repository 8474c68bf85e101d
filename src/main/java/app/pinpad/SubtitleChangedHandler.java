/*
 * Kotlin function reference to the fragment's subtitle-change handling, with the body written out
 * here. For each new subtitle it sets the text and the fragment's gravity, shows the fragment's
 * status icon if one is set, makes the pad clickable and, while no digit is typed, shrinks the
 * gradient slider to its base width. Every step goes through the fragment's view binding, which
 * must be non-null.
 */
package app.pinpad;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import databinding.PinPadBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class SubtitleChangedHandler extends FunctionReferenceImpl implements Function1 {
    public SubtitleChangedHandler(PinPadFragment fragment) {
        // Arity 1, the fragment as bound receiver, and the named method's Kotlin and JVM
        // signatures, which describe the reference; calls run the body below.
        super(1, fragment, PinPadFragment.class, "onSubtitleChanged", "onSubtitleChanged(Ljava/lang/String;)V", 0);
    }

    /* FunctionReference implements the raw Function type, so Function1 is raw here too */
    @Override
    public final Object invoke(Object p1) {
        return invoke((String) p1);
    }

    public final Unit invoke(String p1) {
        Intrinsics.checkNotNullParameter(p1, "p1");
        PinPadFragment fragment = (PinPadFragment)this.receiver;
        PinPadBinding binding = fragment.binding;
        Intrinsics.checkNotNull(binding);
        TextView subtitleView = binding.pinPadTvSubtitle;
        Intrinsics.checkNotNullExpressionValue(subtitleView, "pinPadTvSubtitle");
        subtitleView.setText(p1);
        subtitleView = binding.pinPadTvSubtitle;
        Intrinsics.checkNotNullExpressionValue(subtitleView, "pinPadTvSubtitle");
        subtitleView.setGravity(fragment.viewGravity);
        Drawable statusIcon = fragment.statusIcon;
        if (statusIcon != null) {
            binding.pinPadIvStatus.setImageDrawable(statusIcon);
        }

        fragment.setPinPadClickable(true);
        String pin = fragment.getViewModel().pin.getValue();
        if (pin != null && pin.length() == 0) {
            // Reset the slider to a single step while nothing is typed
            PinPadBinding sliderBinding = fragment.binding;
            Intrinsics.checkNotNull(sliderBinding);
            View slider = sliderBinding.sliderPartOfGradient;
            Intrinsics.checkNotNullExpressionValue(slider, "binding.sliderPartOfGradient");
            // Edits the existing layout params in place; the width applies when the view is next
            // laid out.
            slider.getLayoutParams().width = fragment.sliderHeight;
        }

        return Unit.INSTANCE;
    }
}
