/*
 * Gives typed access to the views of the layout_my_data_collapsing_toolbar layout, whose root is
 * an AppBarLayout holding a CollapsingToolbarLayout and a Toolbar. Callers either inflate it,
 * which hands the new root to bind, or call bind on a view already inflated from that layout. bind
 * succeeds only when both child ids are found; otherwise it throws.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import pl.fenteto.innompa.m2go.R;

/** View binding for layout_my_data_collapsing_toolbar.xml (the my-data screen's collapsing toolbar). */
public final class LayoutMyDataCollapsingToolbarBinding implements ViewBinding {
    public final AppBarLayout rootView;
    public final CollapsingToolbarLayout collapsingToolbarLayout;
    public final Toolbar toolbar;

    public LayoutMyDataCollapsingToolbarBinding(AppBarLayout rootView, CollapsingToolbarLayout collapsingToolbarLayout, Toolbar toolbar) {
        this.rootView = rootView;
        this.collapsingToolbarLayout = collapsingToolbarLayout;
        this.toolbar = toolbar;
    }

    @Override
    public AppBarLayout getRoot() {
        return rootView;
    }

    public static LayoutMyDataCollapsingToolbarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutMyDataCollapsingToolbarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent while attaching is off means the parent only shapes the root's layout
        // params; addView attaches afterwards when asked.
        View root = inflater.inflate(R.layout.layout_my_data_collapsing_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutMyDataCollapsingToolbarBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.collapsing_toolbar_layout;
            CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbarLayout == null) {
                break missingId;
            }
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // The root is cast to AppBarLayout without a check, so bind must be given this
            // layout's root; a root of another type throws ClassCastException.
            return new LayoutMyDataCollapsingToolbarBinding((AppBarLayout) rootView, collapsingToolbarLayout, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
