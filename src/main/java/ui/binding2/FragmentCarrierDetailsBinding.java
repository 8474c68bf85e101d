/*
 * Finds the carrier details screen's views in an inflated layout and keeps them in public final
 * fields. inflate builds the tree and hands its root to bind. bind looks up eight children by id
 * in a fixed order, stops at the first one missing and names it in the exception. The lock row is
 * bound both as a whole and through its state icon, title and description, so these can be updated
 * separately.
 */
package ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import pl.fenteto.innompa.m2go.R;

/**
 * Binding of layout/fragment_carrier_details: the carrier's card pager, its card number, and the
 * rename, lock/unlock and delete rows (the lock row with its state icon, title and description).
 */
public final class FragmentCarrierDetailsBinding implements ViewBinding {
    /**
     * Private and final; callers reach it only through getRoot, and bind's cast means it is always
     * a ConstraintLayout.
     */
    private final ConstraintLayout rootView;
    public final ConstraintLayout carrierEditClDelete;
    public final ConstraintLayout carrierEditClLock;
    public final ConstraintLayout carrierEditClName;
    /**
     * The lock row's state icon, bound separately from the row so its image can change without
     * touching the row.
     */
    public final ImageView carrierEditIvEnabled;
    public final TextView carrierEditTvLockDescription;
    public final TextView carrierEditTvLockTitle;
    public final TextView carrierTvCardNumber;
    /**
     * The card pager, an androidx ViewPager2, looked up last of the eight views.
     */
    public final ViewPager2 viewPager;

    /**
     * Private, so instances come only from bind, which has already checked that each looked-up
     * view is non-null.
     */
    private FragmentCarrierDetailsBinding(ConstraintLayout rootView,
            ConstraintLayout carrierEditClDelete,
            ConstraintLayout carrierEditClLock,
            ConstraintLayout carrierEditClName,
            ImageView carrierEditIvEnabled,
            TextView carrierEditTvLockDescription,
            TextView carrierEditTvLockTitle,
            TextView carrierTvCardNumber,
            ViewPager2 viewPager) {
        this.rootView = rootView;
        this.carrierEditClDelete = carrierEditClDelete;
        this.carrierEditClLock = carrierEditClLock;
        this.carrierEditClName = carrierEditClName;
        this.carrierEditIvEnabled = carrierEditIvEnabled;
        this.carrierEditTvLockDescription = carrierEditTvLockDescription;
        this.carrierEditTvLockTitle = carrierEditTvLockTitle;
        this.carrierTvCardNumber = carrierTvCardNumber;
        this.viewPager = viewPager;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the root's layout_ attributes are not applied until it is added to
     * a container.
     */
    public static FragmentCarrierDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null or addView throws.
     */
    public static FragmentCarrierDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attach false and adds the view afterwards, so the returned root is
        // the screen's own root.
        View root = inflater.inflate(R.layout.fragment_carrier_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // If bind throws, the root has already been added to parent when attachToParent was true.
        return bind(root);
    }

    /**
     * Looks up each child in order; id keeps the id of the latest lookup so the error path after
     * the labeled block can name the one that failed.
     */
    public static FragmentCarrierDetailsBinding bind(View rootView) {
        int id;
        // A break inside this block skips to the error path after it; reaching the return means
        // all eight lookups succeeded.
        missingId: {
            id = R.id.carrier_edit_cl_delete;
            ConstraintLayout carrierEditClDelete = ViewBindings.findChildViewById(rootView, id);
            if (carrierEditClDelete == null) {
                break missingId;
            }
            id = R.id.carrier_edit_cl_lock;
            ConstraintLayout carrierEditClLock = ViewBindings.findChildViewById(rootView, id);
            if (carrierEditClLock == null) {
                break missingId;
            }
            id = R.id.carrier_edit_cl_name;
            ConstraintLayout carrierEditClName = ViewBindings.findChildViewById(rootView, id);
            if (carrierEditClName == null) {
                break missingId;
            }
            id = R.id.carrier_edit_iv_enabled;
            ImageView carrierEditIvEnabled = ViewBindings.findChildViewById(rootView, id);
            if (carrierEditIvEnabled == null) {
                break missingId;
            }
            id = R.id.carrier_edit_tv_lock_description;
            TextView carrierEditTvLockDescription = ViewBindings.findChildViewById(rootView, id);
            if (carrierEditTvLockDescription == null) {
                break missingId;
            }
            id = R.id.carrier_edit_tv_lock_title;
            TextView carrierEditTvLockTitle = ViewBindings.findChildViewById(rootView, id);
            if (carrierEditTvLockTitle == null) {
                break missingId;
            }
            id = R.id.carrier_tv_card_number;
            TextView carrierTvCardNumber = ViewBindings.findChildViewById(rootView, id);
            if (carrierTvCardNumber == null) {
                break missingId;
            }
            id = R.id.view_pager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }
            // The cast to ConstraintLayout comes after all lookups, so a root of another type
            // fails with ClassCastException.
            return new FragmentCarrierDetailsBinding((ConstraintLayout) rootView, carrierEditClDelete, carrierEditClLock, carrierEditClName, carrierEditIvEnabled, carrierEditTvLockDescription, carrierEditTvLockTitle, carrierTvCardNumber, viewPager);
        }
        // Reached only through a break. For example, if view_pager is absent, the seven earlier
        // lookups succeed and the message names view_pager as package:type/entry text.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, so callers never receive a partly bound screen.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
