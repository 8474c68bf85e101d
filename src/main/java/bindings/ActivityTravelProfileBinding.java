/*
 * Binds activity_travel_profile.xml, a fragment container and a bottom menu. inflate creates the
 * root unattached and adds it to parent only on request. bind looks up the container and then the
 * menu by id, and throws a NullPointerException naming the first one it cannot find.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.fenteto.innompa.m2go.R;
import pl.fenteto.innompa.module.common.ui.bottom_menu.BottomMenuComponent;

/** View binding for activity_travel_profile.xml. */
public final class ActivityTravelProfileBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final FragmentContainerView container;
    public final BottomMenuComponent menuBottomComponent;
    /** Which screen built the binding; the travel profile passes 1. */
    public final int variant;

    public ActivityTravelProfileBinding(ConstraintLayout root, FragmentContainerView container, BottomMenuComponent menuBottomComponent, int variant) {
        this.root = root;
        this.container = container;
        this.menuBottomComponent = menuBottomComponent;
        this.variant = variant;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ActivityTravelProfileBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityTravelProfileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false so that bind always receives the new root itself;
        // parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_travel_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityTravelProfileBinding bind(View rootView) {
        int id;
        // A failed lookup breaks out here with id naming the missing view, which the code after
        // the block reports.
        missingId: {
            id = R.id.container;
            FragmentContainerView container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }
            id = R.id.menu_bottom_component;
            BottomMenuComponent menuBottomComponent = ViewBindings.findChildViewById(rootView, id);
            if (menuBottomComponent == null) {
                break missingId;
            }
            // The root view must be a ConstraintLayout, or the cast throws.
            return new ActivityTravelProfileBinding((ConstraintLayout) rootView, container, menuBottomComponent, 1);
        }
        // getResourceName turns the id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
