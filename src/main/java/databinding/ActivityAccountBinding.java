/*
 * Turns an inflated activity_account layout into one object with a typed field for each required
 * child view. inflate builds the view tree without attaching it, adds it to the parent only on
 * request, and hands it to bind. bind looks up each child by id in a fixed order, and either
 * builds the binding from all of them or throws, naming the first id it could not find. The
 * collapsing toolbar is held as a nested binding created from its own root view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.fenteto.innompa.m2go.R;
import pl.fenteto.innompa.module.common.ui.bottom_menu.BottomMenuComponent;
import pl.fenteto.innompa.module.common.ui.wifi_banner.WifiBannerComponent;

/** View binding for activity_account.xml. */
public final class ActivityAccountBinding implements ViewBinding {
    /**
     * The layout's root, returned by getRoot; bind casts the view it receives to ConstraintLayout,
     * so a root of any other type throws ClassCastException.
     */
    public final ConstraintLayout rootView;
    public final FragmentContainerView accountFcvStories;
    public final LinearLayout accountLlStatus;
    public final TextView accountTvStatus;
    /**
     * A nested binding over the included toolbar layout rather than a plain view reference.
     */
    public final LayoutAccountCollapsingToolbarBinding collapsingToolbarComponent;
    public final BottomMenuComponent menuBottomComponent;
    public final ImageView notPersonalizedWarning;
    public final FragmentContainerView pinFragmentContainer;
    public final WifiBannerComponent wifiBanner;

    public ActivityAccountBinding(ConstraintLayout rootView, FragmentContainerView accountFcvStories, LinearLayout accountLlStatus, TextView accountTvStatus, LayoutAccountCollapsingToolbarBinding collapsingToolbarComponent, BottomMenuComponent menuBottomComponent, ImageView notPersonalizedWarning, FragmentContainerView pinFragmentContainer, WifiBannerComponent wifiBanner) {
        this.rootView = rootView;
        this.accountFcvStories = accountFcvStories;
        this.accountLlStatus = accountLlStatus;
        this.accountTvStatus = accountTvStatus;
        this.collapsingToolbarComponent = collapsingToolbarComponent;
        this.menuBottomComponent = menuBottomComponent;
        this.notPersonalizedWarning = notPersonalizedWarning;
        this.pinFragmentContainer = pinFragmentContainer;
        this.wifiBanner = wifiBanner;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): the root gets no parent layout params and is not
     * attached.
     */
    public static ActivityAccountBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityAccountBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflated with attachToRoot false, so bind receives the layout's own root; a
        // non-null parent still supplies the root's layout params.
        View root = inflater.inflate(R.layout.activity_account, parent, false);
        // Attaches by hand afterwards; attachToParent true with a null parent throws
        // NullPointerException on the next line.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityAccountBinding bind(View rootView) {
        // Set before every lookup, so after a break it holds the id of the view that was missing.
        int id;
        // Any missing view leaves this labelled block early; only a complete set of views reaches
        // the constructor call.
        missingId: {
            id = R.id.account_fcv_stories;
            FragmentContainerView accountFcvStories = ViewBindings.findChildViewById(rootView, id);
            if (accountFcvStories == null) {
                break missingId;
            }
            id = R.id.account_ll_status;
            LinearLayout accountLlStatus = ViewBindings.findChildViewById(rootView, id);
            if (accountLlStatus == null) {
                break missingId;
            }
            id = R.id.account_tv_status;
            TextView accountTvStatus = ViewBindings.findChildViewById(rootView, id);
            if (accountTvStatus == null) {
                break missingId;
            }
            id = R.id.collapsing_toolbar_component;
            // Found as a plain View because it is the root of an included layout, which
            // LayoutAccountCollapsingToolbarBinding.bind then reads.
            View collapsingToolbarComponentView = ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbarComponentView == null) {
                break missingId;
            }
            LayoutAccountCollapsingToolbarBinding collapsingToolbarComponent = LayoutAccountCollapsingToolbarBinding.bind(collapsingToolbarComponentView);
            id = R.id.menu_bottom_component;
            BottomMenuComponent menuBottomComponent = ViewBindings.findChildViewById(rootView, id);
            if (menuBottomComponent == null) {
                break missingId;
            }
            id = R.id.not_personalized_warning;
            ImageView notPersonalizedWarning = ViewBindings.findChildViewById(rootView, id);
            if (notPersonalizedWarning == null) {
                break missingId;
            }
            id = R.id.pin_fragment_container;
            FragmentContainerView pinFragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (pinFragmentContainer == null) {
                break missingId;
            }
            id = R.id.wifi_banner;
            WifiBannerComponent wifiBanner = ViewBindings.findChildViewById(rootView, id);
            if (wifiBanner == null) {
                break missingId;
            }
            return new ActivityAccountBinding((ConstraintLayout) rootView, accountFcvStories, accountLlStatus, accountTvStatus, collapsingToolbarComponent, menuBottomComponent, notPersonalizedWarning, pinFragmentContainer, wifiBanner);
        }
        // Example: if account_tv_status and wifi_banner are both absent, the lookups stop at
        // account_tv_status and the message gives only that view's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
