/*
 * Wraps several small status and row layouts in a root plus three Object slots, with discountList
 * copying secondaryView and content copying rootLayout. The static binders look up each layout's
 * required children, throw a NullPointerException naming the first one missing, and pass the views
 * to the all-Object constructor with a fixed variant; bind chooses among three of them by probing
 * for marker ids. getRoot maps layoutVariant to the concrete root type and casts rootLayout to it.
 */
package ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.stetho.R;
import com.google.android.material.textview.MaterialTextView;

// Binding shared by several layouts; layoutVariant tells which layout it holds.
public final class StatusBinding implements ViewBinding {
    // Names some callers read; each holds the same object as the slot it is set from
    public final ViewGroup content;
    // Names some callers read; each holds the same object as the slot it is set from
    public final Object discountList;
    /**
     * ViewGroup so the same field can hold ConstraintLayout, RelativeLayout, LinearLayout,
     * ScrollView or CoordinatorLayout roots; getRoot casts it by variant.
     */
    public final ViewGroup rootLayout;
    /**
     * Must match the real root type: getRoot casts to CoordinatorLayout for 0, ScrollView for 3,
     * RelativeLayout for 2 and 18, LinearLayout for 4, 8 and 15, and ConstraintLayout otherwise.
     */
    public final int layoutVariant;
    /**
     * Object slots so views and nested bindings, such as an IncludedLayoutBinding, can be stored
     * alike.
     */
    public final Object primaryView;
    public final Object secondaryView;
    public final Object tertiaryView;

    /**
     * Stores its arguments as given; every static binder here goes through this form, which
     * accepts any argument types.
     */
    public StatusBinding(ViewGroup rootLayout,
                         Object primaryView,
                         Object secondaryView,
                         Object tertiaryView,
                         int layoutVariant) {
        this.layoutVariant = layoutVariant;
        this.rootLayout = rootLayout;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.tertiaryView = tertiaryView;

        // discountList copies secondaryView and content copies rootLayout, after both are set.
        this.discountList = this.secondaryView;

        this.content = this.rootLayout;
    }

    /**
     * The argument order differs from the field meaning: the binding goes to secondaryView and the
     * trailing ViewGroup to primaryView.
     */
    public StatusBinding(ViewGroup rootLayout,
                         IncludedLayoutBinding secondaryView,
                         FragmentContainerView tertiaryView,
                         ViewGroup primaryView,
                         int layoutVariant) {
        this.layoutVariant = layoutVariant;
        this.rootLayout = rootLayout;
        this.secondaryView = secondaryView;
        this.tertiaryView = tertiaryView;
        this.primaryView = primaryView;
        this.discountList = this.secondaryView;
        this.content = this.rootLayout;
    }

    /**
     * The collapsing-toolbar screen (variant 0): the included toolbar's binding in secondaryView,
     * as the IncludedLayoutBinding form stores it, the fragment container in tertiaryView.
     */
    public StatusBinding(ViewGroup rootLayout,
                         FragmentSelectionDialogBinding secondaryView,
                         FragmentContainerView tertiaryView,
                         ViewGroup primaryView,
                         int layoutVariant) {
        // The (Object) cast on primaryView makes only the all-Object constructor applicable, which
        // then fills discountList and content as well.
        this(rootLayout, (Object) primaryView, secondaryView, tertiaryView, layoutVariant);
    }

    public StatusBinding(RelativeLayout rootLayout,
                         FragmentContainerView tertiaryView,
                         TextView primaryView,
                         ImageButton secondaryView) {
        // The only constructor declaring a RelativeLayout root; variant 18 makes getRoot use
        // asRelativeLayout.
        this.layoutVariant = 18;
        this.rootLayout = rootLayout;
        this.tertiaryView = tertiaryView;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.discountList = this.secondaryView;
        this.content = this.rootLayout;
    }

    @Override
    public final View getRoot() {
        // For example, bindWifiBar stores 10, so getRoot returns the root cast to
        // ConstraintLayout; a variant 0 binding must have a CoordinatorLayout root or this cast
        // throws.
        switch (layoutVariant) {
            case 0: return (CoordinatorLayout) rootLayout;
            case 1: return asConstraintLayout();
            case 2: return asRelativeLayout();
            case 3: return (ScrollView) rootLayout;
            case 4: return asLinearLayout();
            case 5: return asConstraintLayout();
            case 6: return asConstraintLayout();
            case 7: return asConstraintLayout();
            case 8: return asLinearLayout();
            case 9: return asConstraintLayout();
            case 10: return asConstraintLayout();
            case 11: return asConstraintLayout();
            case 12: return asConstraintLayout();
            case 13: return asConstraintLayout();
            case 14: return asConstraintLayout();
            case 15: return asLinearLayout();
            case 16: return asConstraintLayout();
            case 17: return asConstraintLayout();
            case 18: return asRelativeLayout();
            case 19: return asConstraintLayout();
            case 20: return asConstraintLayout();
            default: return asConstraintLayout();
        }
    }

    /**
     * Casts for any variant; fails with ClassCastException unless the root is a RelativeLayout.
     */
    public final RelativeLayout asRelativeLayout() {
        switch (layoutVariant) {
            case 2: return (RelativeLayout) rootLayout;
            default: return (RelativeLayout) rootLayout;
        }
    }

    /**
     * The listed variants and the default all use the same cast, so the variant alone does not
     * guard against a non-ConstraintLayout root.
     */
    public final ConstraintLayout asConstraintLayout() {
        switch (layoutVariant) {
            case 1: return (ConstraintLayout) rootLayout;
            case 5: return (ConstraintLayout) rootLayout;
            case 6: return (ConstraintLayout) rootLayout;
            case 7: return (ConstraintLayout) rootLayout;
            case 9: return (ConstraintLayout) rootLayout;
            case 10: return (ConstraintLayout) rootLayout;
            case 11: return (ConstraintLayout) rootLayout;
            case 12: return (ConstraintLayout) rootLayout;
            case 13: return (ConstraintLayout) rootLayout;
            case 14: return (ConstraintLayout) rootLayout;
            case 16: return (ConstraintLayout) rootLayout;
            case 17: return (ConstraintLayout) rootLayout;
            case 19: return (ConstraintLayout) rootLayout;
            case 20: return (ConstraintLayout) rootLayout;
            default: return (ConstraintLayout) rootLayout;
        }
    }

    /**
     * Same for LinearLayout: every branch is the same cast.
     */
    public final LinearLayout asLinearLayout() {
        switch (layoutVariant) {
            case 4: return (LinearLayout) rootLayout;
            case 8: return (LinearLayout) rootLayout;
            default: return (LinearLayout) rootLayout;
        }
    }

    /**
     * Finds the icon, then the description, updating id_ before each lookup so the exception names
     * the first missing one; the icon id comes from the R class imported at the top, the
     * description id from the fully qualified R.
     */
    public static StatusBinding bindWifiBar(View view) {
        int id_ = R.id.icon;
        ImageView icon = ViewBindings.findChildViewById(view, R.id.icon);
        if (icon != null) {
            id_ = pl.fenteto.innompa.m2go.R.id.wifi_bar_description;
            MaterialTextView wifiBarDescription = ViewBindings.findChildViewById(view,
                    pl.fenteto.innompa.m2go.R.id.wifi_bar_description);
            if (wifiBarDescription != null) {
                // The cast happens only after both children are found, so a root of another type
                // with both children throws ClassCastException here.
                ConstraintLayout wifiBarCl = (ConstraintLayout) view;
                ConstraintLayout wifiBar = wifiBarCl;
                // The root is passed twice, once as rootLayout and once as tertiaryView; the
                // description becomes secondaryView and therefore discountList.
                return new StatusBinding(wifiBarCl, icon, wifiBarDescription, wifiBar, 10);
            }
        }
        String missingId = view.getResources().getResourceName(id_);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static StatusBinding bindLoadingProcessing(View view) {
        // This binder casts before any lookup, so a root of another type fails with
        // ClassCastException even if its children are missing.
        ConstraintLayout rootView = (ConstraintLayout) view;
        int id_ = pl.fenteto.innompa.m2go.R.id.loading_processing_pb;
        LottieAnimationView loadingProcessingPb = ViewBindings.findChildViewById(view,
                pl.fenteto.innompa.m2go.R.id.loading_processing_pb);
        if (loadingProcessingPb != null) {
            id_ = pl.fenteto.innompa.m2go.R.id.loading_processing_tv_description;
            TextView loadingProcessingTvDescription = ViewBindings.findChildViewById(view,
                    pl.fenteto.innompa.m2go.R.id.loading_processing_tv_description);
            if (loadingProcessingTvDescription != null) {
                // Root as primaryView, animation as secondaryView and discountList, description as
                // tertiaryView, with variant 11.
                return new StatusBinding(rootView, rootView, loadingProcessingPb, loadingProcessingTvDescription, 11);
            }
        }
        String missingId = view.getResources().getResourceName(id_);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static StatusBinding bindNoInternetConnection(View view) {
        // Three lookups in the order icon, animation, description; if only the description is
        // missing, the message names loading_processing_tv_description.
        int id_ = pl.fenteto.innompa.m2go.R.id.icon_no_internet_connection;
        ImageView iconNoInternetConnection = ViewBindings.findChildViewById(view,
                pl.fenteto.innompa.m2go.R.id.icon_no_internet_connection);
        if (iconNoInternetConnection != null) {
            id_ = pl.fenteto.innompa.m2go.R.id.loading_processing_pb;
            LottieAnimationView loadingProcessingPb = ViewBindings.findChildViewById(view,
                    pl.fenteto.innompa.m2go.R.id.loading_processing_pb);
            if (loadingProcessingPb != null) {
                id_ = pl.fenteto.innompa.m2go.R.id.loading_processing_tv_description;
                TextView loadingProcessingTvDescription = ViewBindings.findChildViewById(view,
                        pl.fenteto.innompa.m2go.R.id.loading_processing_tv_description);
                if (loadingProcessingTvDescription != null) {
                    // Variant 13 with icon, animation and description in the primary, secondary
                    // and tertiary slots; the cast follows the lookups.
                    return new StatusBinding((ConstraintLayout) view, iconNoInternetConnection, loadingProcessingPb,
                            loadingProcessingTvDescription, 13);
                }
            }
        }
        String missingId = view.getResources().getResourceName(id_);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static StatusBinding bindTitleDescription(View view) {
        // The title id uses the imported R, the other two the fully qualified one; the guideline
        // ends up in secondaryView, so discountList is a Guideline here.
        int id_ = pl.fenteto.innompa.m2go.R.id.description;
        TextView description = ViewBindings.findChildViewById(view, pl.fenteto.innompa.m2go.R.id.description);
        if (description != null) {
            id_ = pl.fenteto.innompa.m2go.R.id.guideline_50;
            Guideline guideline50 = ViewBindings.findChildViewById(view, pl.fenteto.innompa.m2go.R.id.guideline_50);
            if (guideline50 != null) {
                id_ = R.id.title;
                TextView title = ViewBindings.findChildViewById(view, R.id.title);
                if (title != null) {
                    return new StatusBinding((ConstraintLayout) view, description, guideline50, title, 7);
                }
            }
        }
        String missingId = view.getResources().getResourceName(id_);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static StatusBinding inflateBottomPickerRow(LayoutInflater inflater, RecyclerView parent) {
        // The RecyclerView parent only supplies LayoutParams for the root; attachToRoot false
        // leaves the row detached, as a RecyclerView adds item views itself.
        View root = inflater.inflate(pl.fenteto.innompa.m2go.R.layout.item_bottom_picker_row, parent, false);
        ConstraintLayout rootView = (ConstraintLayout) root;
        int id_ = pl.fenteto.innompa.m2go.R.id.item_name;
        TextView itemName = ViewBindings.findChildViewById(root, pl.fenteto.innompa.m2go.R.id.item_name);
        if (itemName != null) {
            id_ = pl.fenteto.innompa.m2go.R.id.radio_button;
            RadioButton radioButton = ViewBindings.findChildViewById(root, pl.fenteto.innompa.m2go.R.id.radio_button);
            if (radioButton != null) {
                // Variant 12: the root twice, the item name as secondaryView and the radio button
                // as tertiaryView.
                return new StatusBinding(rootView, rootView, itemName, radioButton, 12);
            }
        }
        String missingId = root.getResources().getResourceName(id_);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Binds one of the status blocks by what it holds: the no-internet bar (wifi description), the
     * no-internet screen (its icon) or, otherwise, the loading block.
     */
    public static StatusBinding bind(View view) {
        // Order matters: a view containing the wifi bar description binds as the wifi bar even if
        // it also has the no-internet icon, and a view with neither falls to the loading binder,
        // which throws if its views are missing too.
        if (view.findViewById(pl.fenteto.innompa.m2go.R.id.wifi_bar_description) != null) {
            return bindWifiBar(view);
        }
        if (view.findViewById(pl.fenteto.innompa.m2go.R.id.icon_no_internet_connection) != null) {
            return bindNoInternetConnection(view);
        }
        return bindLoadingProcessing(view);
    }

    public static StatusBinding bindNoInternet(View view) {
        // Same as calling bindNoInternetConnection, without the probing done by bind.
        return bindNoInternetConnection(view);
    }

    public static StatusBinding inflateItemRow(LayoutInflater inflater, RecyclerView parent) {
        // Forwards with the same parent, so the row gets the RecyclerView's LayoutParams.
        return inflateBottomPickerRow(inflater, parent);
    }
}
