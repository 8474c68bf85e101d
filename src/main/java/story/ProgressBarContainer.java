/*
 * Linear layout that stores a progress callback, three optional drawable ids and two sets of
 * layout parameters; the constructor adds no children.
 */
package story;

import android.content.Context;
import android.widget.LinearLayout;

import kotlin.jvm.internal.Intrinsics;

public final class ProgressBarContainer extends LinearLayout {
    public final ProgressCallback callback;

    public final LinearLayout.LayoutParams barLayoutParams;
    public final LinearLayout.LayoutParams spaceLayoutParams;

    public final Integer firstDrawable;
    public final Integer secondDrawable;
    public final Integer thirdDrawable;

    public ProgressBarContainer(Context context, ProgressCallback progressBarCallback, Integer firstDrawable, Integer secondDrawable, Integer thirdDrawable) {
        super(context);
        Intrinsics.checkNotNullParameter(progressBarCallback, "progressBarCallback");
        this.callback = progressBarCallback;
        this.firstDrawable = firstDrawable;
        this.secondDrawable = secondDrawable;
        this.thirdDrawable = thirdDrawable;
        // Width 0 with weight 1 makes the views using these params share the row equally; -2 is
        // wrap-content height.
        this.barLayoutParams = new LinearLayout.LayoutParams(0, -2, 1.0f);
        // Fixed width of 10 pixels with wrap-content height.
        this.spaceLayoutParams = new LinearLayout.LayoutParams(10, -2);
    }
}
