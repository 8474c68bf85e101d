/*
 * Binds a layout whose root is an AppBarLayout holding a CollapsingToolbarLayout and a Toolbar,
 * found under the ids extra and secondary_view. inflate builds the tree and passes it to bind,
 * which throws a NullPointerException naming the first id it cannot find.
 */
package pl.fenteto.innompa.m2go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import pl.fenteto.innompa.m2go.R;

/** View binding for layout_passenger_profile_collapsing_toolbar.xml. */
public final class LayoutPassengerProfileCollapsingToolbarBinding implements ViewBinding {
    /**
     * Public and final, and the same object that getRoot returns.
     */
    public final AppBarLayout rootView;
    public final CollapsingToolbarLayout extra;
    public final Toolbar secondaryView;

    /**
     * Stores the views unchecked; only bind verifies that both child views exist.
     */
    public LayoutPassengerProfileCollapsingToolbarBinding(AppBarLayout rootView, CollapsingToolbarLayout extra, Toolbar secondaryView) {
        this.rootView = rootView;
        this.extra = extra;
        this.secondaryView = secondaryView;
    }

    @Override
    public AppBarLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the AppBarLayout is neither attached nor given LayoutParams.
     */
    public static LayoutPassengerProfileCollapsingToolbarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true. Passing false to the inflater keeps the
     * returned view the AppBarLayout rather than the parent.
     */
    public static LayoutPassengerProfileCollapsingToolbarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_passenger_profile_collapsing_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be an AppBarLayout. extra is looked up before secondary_view, so when both are
     * missing the message names extra.
     */
    public static LayoutPassengerProfileCollapsingToolbarBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.extra;
            CollapsingToolbarLayout extra = ViewBindings.findChildViewById(rootView, id);
            if (extra == null) {
                break missingId;
            }
            id = R.id.secondary_view;
            Toolbar secondaryView = ViewBindings.findChildViewById(rootView, id);
            if (secondaryView == null) {
                break missingId;
            }
            return new LayoutPassengerProfileCollapsingToolbarBinding((AppBarLayout) rootView, extra, secondaryView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
