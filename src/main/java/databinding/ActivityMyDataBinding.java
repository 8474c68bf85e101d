/*
 * Binds an inflated activity_my_data layout to sixteen fields: the root, a nested toolbar binding,
 * the bottom menu, the photo, two LinearLayout rows, nine text views and the wifi banner. inflate
 * builds the tree detached, attaches it only when asked, and calls bind. bind searches for each
 * required child by id in field order and stops at the first one that is absent, throwing with
 * that id's resource name. Only when all are present does it build the binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.fenteto.innompa.m2go.R;
import pl.fenteto.innompa.module.common.ui.bottom_menu.BottomMenuComponent;
import pl.fenteto.innompa.module.common.ui.wifi_banner.WifiBannerComponent;

/** View binding for activity_my_data.xml. */
public final class ActivityMyDataBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    /**
     * A binding over the included toolbar layout rather than a view; bind creates it from the
     * toolbar's root.
     */
    public final LayoutMyDataCollapsingToolbarBinding collapsingToolbarComponent;
    public final BottomMenuComponent menuBottomComponent;
    public final ImageView myDataIvPhoto;
    /**
     * The confirmed and warning rows are separate views; this binding sets no visibility on
     * either.
     */
    public final LinearLayout myDataLlConfirmed;
    public final LinearLayout myDataLlWarning;
    public final TextView myDataTvBilling;
    public final TextView myDataTvClientId;
    public final TextView myDataTvName;
    public final TextView myDataTvNationality;
    public final TextView myDataTvPesel;
    public final TextView myDataTvPhone;
    public final TextView myDataTvTitleBilling;
    public final TextView myDataTvTitlePersonalData;
    public final TextView myDataTvTitlePhone;
    public final WifiBannerComponent wifiBanner;

    /**
     * Stores the views as given; bind is the path that first checks that each one is non-null.
     */
    public ActivityMyDataBinding(ConstraintLayout rootView, LayoutMyDataCollapsingToolbarBinding collapsingToolbarComponent, BottomMenuComponent menuBottomComponent, ImageView myDataIvPhoto, LinearLayout myDataLlConfirmed, LinearLayout myDataLlWarning, TextView myDataTvBilling, TextView myDataTvClientId, TextView myDataTvName, TextView myDataTvNationality, TextView myDataTvPesel, TextView myDataTvPhone, TextView myDataTvTitleBilling, TextView myDataTvTitlePersonalData, TextView myDataTvTitlePhone, WifiBannerComponent wifiBanner) {
        this.rootView = rootView;
        this.collapsingToolbarComponent = collapsingToolbarComponent;
        this.menuBottomComponent = menuBottomComponent;
        this.myDataIvPhoto = myDataIvPhoto;
        this.myDataLlConfirmed = myDataLlConfirmed;
        this.myDataLlWarning = myDataLlWarning;
        this.myDataTvBilling = myDataTvBilling;
        this.myDataTvClientId = myDataTvClientId;
        this.myDataTvName = myDataTvName;
        this.myDataTvNationality = myDataTvNationality;
        this.myDataTvPesel = myDataTvPesel;
        this.myDataTvPhone = myDataTvPhone;
        this.myDataTvTitleBilling = myDataTvTitleBilling;
        this.myDataTvTitlePersonalData = myDataTvTitlePersonalData;
        this.myDataTvTitlePhone = myDataTvTitlePhone;
        this.wifiBanner = wifiBanner;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflate(inflater, null, false): with no parent the root gets no layout params
     * from one and is not attached.
     */
    public static ActivityMyDataBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityMyDataBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Never attaches during inflation, so the returned view is the layout's own root, which
        // bind expects, and not the parent.
        View root = inflater.inflate(R.layout.activity_my_data, parent, false);
        // With attachToParent true a null parent throws NullPointerException on the next line.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMyDataBinding bind(View rootView) {
        // Updated before each lookup, so it holds the id being searched when a break leaves the
        // block.
        int id;
        missingId: {
            id = R.id.collapsing_toolbar_component;
            // The toolbar is an included layout found by its include id, then handed whole to
            // LayoutMyDataCollapsingToolbarBinding.bind.
            View collapsingToolbarComponentView = ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbarComponentView == null) {
                break missingId;
            }
            LayoutMyDataCollapsingToolbarBinding collapsingToolbarComponent = LayoutMyDataCollapsingToolbarBinding.bind(collapsingToolbarComponentView);
            id = R.id.menu_bottom_component;
            // findChildViewById searches only the root's descendants, never the root itself, and
            // returns null when no descendant has the id.
            BottomMenuComponent menuBottomComponent = ViewBindings.findChildViewById(rootView, id);
            if (menuBottomComponent == null) {
                break missingId;
            }
            id = R.id.my_data_iv_photo;
            ImageView myDataIvPhoto = ViewBindings.findChildViewById(rootView, id);
            if (myDataIvPhoto == null) {
                break missingId;
            }
            id = R.id.my_data_ll_confirmed;
            LinearLayout myDataLlConfirmed = ViewBindings.findChildViewById(rootView, id);
            if (myDataLlConfirmed == null) {
                break missingId;
            }
            id = R.id.my_data_ll_warning;
            LinearLayout myDataLlWarning = ViewBindings.findChildViewById(rootView, id);
            if (myDataLlWarning == null) {
                break missingId;
            }
            id = R.id.my_data_tv_billing;
            TextView myDataTvBilling = ViewBindings.findChildViewById(rootView, id);
            if (myDataTvBilling == null) {
                break missingId;
            }
            id = R.id.my_data_tv_client_id;
            TextView myDataTvClientId = ViewBindings.findChildViewById(rootView, id);
            if (myDataTvClientId == null) {
                break missingId;
            }
            id = R.id.my_data_tv_name;
            TextView myDataTvName = ViewBindings.findChildViewById(rootView, id);
            if (myDataTvName == null) {
                break missingId;
            }
            id = R.id.my_data_tv_nationality;
            TextView myDataTvNationality = ViewBindings.findChildViewById(rootView, id);
            if (myDataTvNationality == null) {
                break missingId;
            }
            id = R.id.my_data_tv_pesel;
            TextView myDataTvPesel = ViewBindings.findChildViewById(rootView, id);
            if (myDataTvPesel == null) {
                break missingId;
            }
            id = R.id.my_data_tv_phone;
            TextView myDataTvPhone = ViewBindings.findChildViewById(rootView, id);
            if (myDataTvPhone == null) {
                break missingId;
            }
            id = R.id.my_data_tv_title_billing;
            TextView myDataTvTitleBilling = ViewBindings.findChildViewById(rootView, id);
            if (myDataTvTitleBilling == null) {
                break missingId;
            }
            id = R.id.my_data_tv_title_personal_data;
            TextView myDataTvTitlePersonalData = ViewBindings.findChildViewById(rootView, id);
            if (myDataTvTitlePersonalData == null) {
                break missingId;
            }
            id = R.id.my_data_tv_title_phone;
            TextView myDataTvTitlePhone = ViewBindings.findChildViewById(rootView, id);
            if (myDataTvTitlePhone == null) {
                break missingId;
            }
            // wifi_banner is the last lookup, so its absence is reported only when every earlier
            // view was found.
            id = R.id.wifi_banner;
            WifiBannerComponent wifiBanner = ViewBindings.findChildViewById(rootView, id);
            if (wifiBanner == null) {
                break missingId;
            }
            // Reached only when all fifteen lookups succeed; the root must be a ConstraintLayout
            // or the cast throws ClassCastException.
            return new ActivityMyDataBinding((ConstraintLayout) rootView, collapsingToolbarComponent, menuBottomComponent, myDataIvPhoto, myDataLlConfirmed, myDataLlWarning, myDataTvBilling, myDataTvClientId, myDataTvName, myDataTvNationality, myDataTvPesel, myDataTvPhone, myDataTvTitleBilling, myDataTvTitlePersonalData, myDataTvTitlePhone, wifiBanner);
        }
        // Example: a layout lacking my_data_tv_phone passes the first ten lookups and breaks at
        // the eleventh, so the message is the phone view's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
