/*
 * View binding for a layout whose root ConstraintLayout holds a RecyclerView; both constructors
 * store the same two views and differ only in the variant they record.
 */
package app.ui.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/* Binding for list-based UI with RecyclerView */
public final class ListBinding implements ViewBinding {
    /**
     * Either 0 or 1, fixed by the constructor that ran.
     */
    public final int variant;
    public final ConstraintLayout rootLayout;

    // RecyclerView for list content
    public final RecyclerView recyclerView;

    public ListBinding(ConstraintLayout rootLayout, RecyclerView recyclerView) {
        variant = 0;
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
    }

    /**
     * The int only selects this overload; variant becomes 1 whatever value is passed.
     */
    public ListBinding(ConstraintLayout rootLayout, RecyclerView recyclerView, int i) {
        variant = 1;
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
    }

    public final ConstraintLayout getRootLayout() {
        switch (variant) {
            case 0:
                return rootLayout;
            default:
                return rootLayout;
        }
    }

    @Override
    public final View getRoot() {
        // Both branches return rootLayout, so variant never changes the root.
        switch (variant) {
            case 0:
                return getRootLayout();
            default:
                return getRootLayout();
        }
    }
}
