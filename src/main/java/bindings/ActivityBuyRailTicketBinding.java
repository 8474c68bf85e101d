/*
 * Binds activity_buy_rail_ticket.xml. inflate always inflates the root unattached and adds it to
 * parent only when asked. bind then finds the toolbar include, the fragment container and the
 * bottom menu by id, in that order, and builds the binding from them. The first view that is
 * missing stops the lookup and raises a NullPointerException naming its resource id.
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

/**
 * View binding for activity_buy_rail_ticket.xml, in the shared composite form its screen reads:
 * [secondary] the collapsing toolbar (a CollapsingToolbarBinding), [tertiary] the fragment
 * container, [primary] the bottom menu; layoutVariant tells which layout it holds.
 */
public final class ActivityBuyRailTicketBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final Object secondary;
    public final View tertiary;
    public final Object primary;
    public final int layoutVariant;

    public ActivityBuyRailTicketBinding(ConstraintLayout root, Object secondary, View tertiary, Object primary, int layoutVariant) {
        this.root = root;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.primary = primary;
        this.layoutVariant = layoutVariant;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ActivityBuyRailTicketBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root's own layout_ attributes are not turned into layout
        // parameters.
        return inflate(inflater, null, false);
    }

    public static ActivityBuyRailTicketBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_buy_rail_ticket, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityBuyRailTicketBinding bind(View rootView) {
        int id;
        // Each failed lookup breaks out of this block with id still set to the missing view, which
        // the code after the block reports.
        missingId: {
            id = R.id.collapsing_toolbar_component;
            View collapsingToolbarView = ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbarView == null) {
                break missingId;
            }
            // The include's own children are checked by CollapsingToolbarBinding.bind, which
            // throws the same way if one is missing.
            CollapsingToolbarBinding collapsingToolbar = CollapsingToolbarBinding.bind(collapsingToolbarView);
            id = R.id.navigation_container;
            FragmentContainerView navigationContainer = ViewBindings.findChildViewById(rootView, id);
            if (navigationContainer == null) {
                break missingId;
            }
            id = R.id.sale_type_menu_bottom_component;
            BottomMenuComponent bottomMenu = ViewBindings.findChildViewById(rootView, id);
            if (bottomMenu == null) {
                break missingId;
            }
            // The root must be a ConstraintLayout, or the cast throws.
            return new ActivityBuyRailTicketBinding((ConstraintLayout) rootView, collapsingToolbar, navigationContainer, bottomMenu, 14);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
