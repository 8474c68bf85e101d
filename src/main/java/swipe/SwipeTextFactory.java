/*
 * Builds the label views for a SwipeButton's ViewSwitcher: each makeView call creates a bold,
 * 16sp, horizontally centred TextView in the button's context and records it as the button's
 * label.
 */
package swipe;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import kotlin.jvm.internal.Intrinsics;

import pl.fenteto.innompa.m2go.R;
import pl.fenteto.innompa.module.core.ui.swipe_button.SwipeButton;

public final class SwipeTextFactory implements ViewSwitcher.ViewFactory {
    public final SwipeButton swipeButton;

    public SwipeTextFactory(SwipeButton swipeButton) {
        this.swipeButton = swipeButton;
    }

    @Override
    public final View makeView() {
        SwipeButton button = this.swipeButton;
        int none = SwipeButton.NONE;
        Intrinsics.checkNotNullParameter(button, "this$0");
        TextView textView = new TextView(button.getContext());
        textView.setTextColor(textView.getResources().getColor(R.color.color_on_surface));
        textView.setTextSize(16.0F);
        textView.setLetterSpacing(0.01F);
        textView.setLineHeight(24);
        textView.setTypeface(null, Typeface.BOLD);
        // Gravity 1 is Gravity.CENTER_HORIZONTAL.
        textView.setGravity(1);
        // Each call overwrites label, so after several calls it points only at the newest
        // TextView.
        button.label = textView;
        return textView;
    }
}
