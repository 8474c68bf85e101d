/*
 * View binding holding a layout's root ConstraintLayout, a title TextView, a RecyclerView and a
 * nested StatusBinding, plus a variant number fixed at construction. getRoot delegates to
 * getRootLayout, and both switch on the variant, so callers get rootLayout for 0 and for any other
 * value.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import ui.binding2.StatusBinding;
import androidx.viewbinding.ViewBinding;

public final class ZoneRowBinding implements ViewBinding {
    public final int variant;
    public final ConstraintLayout rootLayout;
    public final RecyclerView listView;
    public final TextView titleView;
    public final StatusBinding extraView;

    /**
     * Stores the views as given without checks; the variant only chooses a switch branch in the
     * two root accessors.
     */
    public ZoneRowBinding(ConstraintLayout constraintLayout, TextView textView, RecyclerView recyclerView, StatusBinding zoneRowTitleBinding, int variant) {
        this.variant = variant;
        this.rootLayout = constraintLayout;
        this.titleView = textView;
        this.listView = recyclerView;
        this.extraView = zoneRowTitleBinding;
    }

    // Every layout variant shares the same root view.
    public final ConstraintLayout getRootLayout() {
        switch (this.variant) {
            case 0:
                return this.rootLayout;
            default:
                return this.rootLayout;
        }
    }

    @Override
    public final View getRoot() {
        switch (this.variant) {
            case 0:
                return getRootLayout();
            default:
                return getRootLayout();
        }
    }
}
