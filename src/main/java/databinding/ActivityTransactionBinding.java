/*
 * Binds activity_transaction, which mixes plain views with two included layouts that get binding
 * objects of their own. bind finds each child by ID in order. For each include, it passes the
 * found view to that nested binding's bind, then moves on to the fragment container, the bottom
 * menu and the Wi-Fi banner. An absent view at this level ends in a NullPointerException that
 * names its ID.
 */
package databinding;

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

/** View binding for activity_transaction.xml. */
public final class ActivityTransactionBinding implements ViewBinding {
    /**
     * Named rootView rather than root; getRoot returns it.
     */
    public final ConstraintLayout rootView;
    /**
     * Holds a nested binding that wraps the included view, not the view itself.
     */
    public final LayoutAccountCollapsingToolbarBinding collapsingToolbarComponent;
    public final LayoutTransactionAppBarBinding appBar;
    public final FragmentContainerView container;
    public final BottomMenuComponent menuBottomComponent;
    public final WifiBannerComponent wifiBanner;

    public ActivityTransactionBinding(ConstraintLayout rootView, LayoutAccountCollapsingToolbarBinding collapsingToolbarComponent, LayoutTransactionAppBarBinding appBar, FragmentContainerView container, BottomMenuComponent menuBottomComponent, WifiBannerComponent wifiBanner) {
        this.rootView = rootView;
        this.collapsingToolbarComponent = collapsingToolbarComponent;
        this.appBar = appBar;
        this.container = container;
        this.menuBottomComponent = menuBottomComponent;
        this.wifiBanner = wifiBanner;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityTransactionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityTransactionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_transaction, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityTransactionBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.collapsing_toolbar_component;
            // Looked up as a plain View because the field keeps the binding built from it, not the
            // view's own class.
            View collapsingToolbarComponentView = ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbarComponentView == null) {
                break missingId;
            }
            // The nested bind runs before id moves on. Nothing here catches its exceptions, so a
            // failure inside the included layout propagates out of this bind unchanged.
            LayoutAccountCollapsingToolbarBinding collapsingToolbarComponent = LayoutAccountCollapsingToolbarBinding.bind(collapsingToolbarComponentView);
            id = R.id.app_bar;
            View appBarView = ViewBindings.findChildViewById(rootView, id);
            if (appBarView == null) {
                break missingId;
            }
            // Same two-step pattern as the collapsing toolbar: find the include's root, then let
            // its own binding resolve the views inside it.
            LayoutTransactionAppBarBinding appBar = LayoutTransactionAppBarBinding.bind(appBarView);
            id = R.id.container;
            // The FragmentContainerView is required like the others. Finding it does not depend on
            // whether any fragment is in it yet.
            FragmentContainerView container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }
            id = R.id.menu_bottom_component;
            BottomMenuComponent menuBottomComponent = ViewBindings.findChildViewById(rootView, id);
            if (menuBottomComponent == null) {
                break missingId;
            }
            id = R.id.wifi_banner;
            WifiBannerComponent wifiBanner = ViewBindings.findChildViewById(rootView, id);
            if (wifiBanner == null) {
                break missingId;
            }
            // The cast runs only after all five children and both nested bindings succeeded.
            return new ActivityTransactionBinding((ConstraintLayout) rootView, collapsingToolbarComponent, appBar, container, menuBottomComponent, wifiBanner);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
