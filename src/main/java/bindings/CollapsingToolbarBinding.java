/*
 * Binds layout_toolbar_collapsing.xml, an app bar that holds a collapsing layout and its toolbar.
 * inflate creates the root unattached and adds it to parent only on request. bind looks up the
 * collapsing layout and then the toolbar, and throws a NullPointerException naming the first one
 * missing. ActivityBuyRailTicketBinding.bind also calls bind on its included toolbar view.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import pl.fenteto.innompa.m2go.R;

/** View binding for layout_toolbar_collapsing.xml (a screen's collapsing toolbar). */
public final class CollapsingToolbarBinding implements ViewBinding {
    public final AppBarLayout rootView;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final Toolbar toolbar;

    public CollapsingToolbarBinding(AppBarLayout rootView, CollapsingToolbarLayout collapsingToolbar, Toolbar toolbar) {
        this.rootView = rootView;
        this.collapsingToolbar = collapsingToolbar;
        this.toolbar = toolbar;
    }

    @Override
    public AppBarLayout getRoot() {
        return rootView;
    }

    public static CollapsingToolbarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CollapsingToolbarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is created unattached so bind receives the root itself; parent must be non-null
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_toolbar_collapsing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CollapsingToolbarBinding bind(View rootView) {
        int id;
        // A failed lookup breaks out of this block with id set to the missing view.
        missingId: {
            id = R.id.collapsing_layout;
            CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbar == null) {
                break missingId;
            }
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // The root must be an AppBarLayout, or the cast throws.
            return new CollapsingToolbarBinding((AppBarLayout) rootView, collapsingToolbar, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
