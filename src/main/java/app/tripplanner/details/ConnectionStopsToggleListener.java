/*
 * Click handler that shows or hides a stop list view and turns the arrow icon half a turn on each
 * click.
 */
package app.tripplanner.details;

import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;
import ui.binding2.MainScreenBinding;

public final class ConnectionStopsToggleListener implements View.OnClickListener {
    public final MainScreenBinding binding;

    public ConnectionStopsToggleListener(MainScreenBinding binding) {
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        boolean z;

        MainScreenBinding $this$with = this.binding;
        Intrinsics.checkNotNullParameter($this$with, "$this_with");
        View view2 = (View) $this$with.titleText;
        Intrinsics.checkNotNullExpressionValue(view2, "itemListConnectionTvConnectionStops");
        // 0 is View.VISIBLE; an INVISIBLE view counts as hidden here, so the next click makes it
        // visible.
        if (view2.getVisibility() == 0) {
            z = true;
        } else {
            z = false;
        }
        ViewPropertyAnimator animate = ((ImageView) $this$with.iconOne).animate();
        View view3;
        if (z) {
            // Hiding rotates by +180 degrees and showing rotates by -180, each over 200 ms, so two
            // clicks bring the arrow back to where it started; 8 below is View.GONE.
            animate.rotationBy(180.0F).setDuration(200L);
            view3 = (View) $this$with.titleText;
            Intrinsics.checkNotNullExpressionValue(view3, "itemListConnectionTvConnectionStops");
            view3.setVisibility(8);
        } else {
            animate.rotationBy(-180.0F).setDuration(200L);
            view3 = (View) $this$with.titleText;
            Intrinsics.checkNotNullExpressionValue(view3, "itemListConnectionTvConnectionStops");
            view3.setVisibility(0);
        }
    }
}
