/*
 * Wraps an inflated app bar together with its collapsing toolbar and toolbar as typed fields. bind
 * looks up the two children by id, in that order, and casts the given root to AppBarLayout. The
 * first child it can't find ends the search, and its id becomes a resource name in the thrown
 * NullPointerException.
 */
package bindings;

import android.view.View;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import pl.fenteto.innompa.m2go.R;

/** View binding for layout_collapsing_toolbar_component.xml (the app bar is the root). */
public final class CollapsingToolbarComponentBinding implements ViewBinding {
    public final AppBarLayout appBar;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final Toolbar toolbar;

    public CollapsingToolbarComponentBinding(AppBarLayout appBar, CollapsingToolbarLayout collapsingToolbar, Toolbar toolbar) {
        this.appBar = appBar;
        this.collapsingToolbar = collapsingToolbar;
        this.toolbar = toolbar;
    }

    @Override
    public AppBarLayout getRoot() {
        return appBar;
    }

    public static CollapsingToolbarComponentBinding bind(View rootView) {
        int id;
        // The labeled block sends each failed lookup straight to the shared error path, with id
        // still holding the id just tried. A layout lacking the toolbar therefore reports the
        // toolbar's resource name.
        missingId: {
            id = R.id.collapsing_toolbar;
            CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbar == null) {
                break missingId;
            }
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // The root is cast, not looked up, so rootView must itself be the AppBarLayout. Any
            // other type throws ClassCastException here, after both children were found.
            return new CollapsingToolbarComponentBinding((AppBarLayout) rootView, collapsingToolbar, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
