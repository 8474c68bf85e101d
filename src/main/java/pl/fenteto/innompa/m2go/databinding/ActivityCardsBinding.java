/*
 * Gives the cards screen typed access to its layout: inflate builds activity_cards and passes the
 * root to bind, which looks up the toolbar include, bottom menu, fragment container and Wi-Fi
 * banner by id and keeps them in final fields. bind stops at the first id it cannot find and
 * throws a NullPointerException naming it, so a layout that loses one of these views fails as the
 * screen opens.
 */
package pl.fenteto.innompa.m2go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.fenteto.innompa.m2go.R;
import pl.fenteto.innompa.module.common.ui.bottom_menu.BottomMenuComponent;
import pl.fenteto.innompa.module.common.ui.wifi_banner.WifiBannerComponent;

/** View binding for activity_cards.xml (the payment cards screen). */
public final class ActivityCardsBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    /**
     * A binding of the included toolbar layout rather than a view, so callers reach the toolbar's
     * children through its fields.
     */
    public final LayoutPassengerProfileCollapsingToolbarBinding collapsingToolbarComponent;
    public final BottomMenuComponent menuBottomComponent;
    public final FragmentContainerView navigationContainer;
    public final WifiBannerComponent wifiBanner;

    public ActivityCardsBinding(ConstraintLayout rootView, LayoutPassengerProfileCollapsingToolbarBinding collapsingToolbarComponent, BottomMenuComponent menuBottomComponent, FragmentContainerView navigationContainer, WifiBannerComponent wifiBanner) {
        this.rootView = rootView;
        this.collapsingToolbarComponent = collapsingToolbarComponent;
        this.menuBottomComponent = menuBottomComponent;
        this.navigationContainer = navigationContainer;
        this.wifiBanner = wifiBanner;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityCardsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToParent false and adds the root by hand, because inflating with true
     * would return the parent instead of the layout's own root that bind needs; parent must be
     * non-null when attachToParent is true, or addView throws.
     */
    public static ActivityCardsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_cards, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityCardsBinding bind(View rootView) {
        int id;
        // id is set before each lookup and a miss breaks out of this block, so afterwards id names
        // the missing view; with no wifi_banner, for example, three lookups pass and the message
        // names wifi_banner.
        missingId: {
            id = R.id.collapsing_toolbar_component;
            View collapsingToolbarComponentView = ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbarComponentView == null) {
                break missingId;
            }
            LayoutPassengerProfileCollapsingToolbarBinding collapsingToolbarComponent = LayoutPassengerProfileCollapsingToolbarBinding.bind(collapsingToolbarComponentView);
            id = R.id.menu_bottom_component;
            BottomMenuComponent menuBottomComponent = ViewBindings.findChildViewById(rootView, id);
            if (menuBottomComponent == null) {
                break missingId;
            }
            id = R.id.navigation_container;
            FragmentContainerView navigationContainer = ViewBindings.findChildViewById(rootView, id);
            if (navigationContainer == null) {
                break missingId;
            }
            id = R.id.wifi_banner;
            WifiBannerComponent wifiBanner = ViewBindings.findChildViewById(rootView, id);
            if (wifiBanner == null) {
                break missingId;
            }
            return new ActivityCardsBinding((ConstraintLayout) rootView, collapsingToolbarComponent, menuBottomComponent, navigationContainer, wifiBanner);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
