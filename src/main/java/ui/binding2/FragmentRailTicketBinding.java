/*
 * Holds the rail ticket layout's root ConstraintLayout together with ten child views found by ID,
 * so callers reach them as final fields instead of searching the tree. Either inflate overload
 * inflates the layout detached, attaches it to the parent by hand when asked, and hands the root
 * to bind. bind looks the views up one by one in a fixed order and builds the binding only when
 * all ten are found. The first missing view ends the chain and is reported by resource name in a
 * NullPointerException.
 */
package ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.fenteto.innompa.m2go.R;

/**
 * View binding of res/layout/fragment_rail_ticket.xml (the rail ticket details: the connection's
 * from/through/to stops, its distance and the offers list). The fields carry the names
 * MainScreenBinding gives the same views in its kind 6, with their real types.
 */
public final class FragmentRailTicketBinding implements ViewBinding {
    /**
     * Kept private and handed out only through getRoot, which returns this same instance on every
     * call.
     */
    @NonNull
    private final ConstraintLayout rootView;
    /** rail_details_iv_icon2 */
    @NonNull
    public final ImageView iconOne;
    /** rail_details_iv_icon3 */
    @NonNull
    public final ImageView iconTwo;
    /** rail_details_rv: the offers of the connection */
    @NonNull
    public final RecyclerView groupOne;
    /** rail_details_tv_distance_value */
    @NonNull
    public final TextView titleText;
    /** rail_details_tv_from */
    @NonNull
    public final TextView panelTwo;
    /** rail_details_tv_from_value: the first stop */
    @NonNull
    public final TextView groupTwo;
    /** rail_details_tv_through */
    @NonNull
    public final TextView panelOne;
    /** rail_details_tv_through_value: the distinguished stop on the way */
    @NonNull
    public final TextView groupThree;
    /** rail_details_tv_to */
    @NonNull
    public final TextView detailText;
    /** rail_details_tv_to_value: the last stop */
    @NonNull
    public final TextView footerText;

    /**
     * Stores the given views as they are, with no null or type checks; bind is the path that
     * ensures every field was really found under the root.
     */
    public FragmentRailTicketBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconOne,
            @NonNull ImageView iconTwo, @NonNull RecyclerView groupOne, @NonNull TextView titleText,
            @NonNull TextView panelTwo, @NonNull TextView groupTwo, @NonNull TextView panelOne,
            @NonNull TextView groupThree, @NonNull TextView detailText, @NonNull TextView footerText) {
        this.rootView = rootView;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.groupOne = groupOne;
        this.titleText = titleText;
        this.panelTwo = panelTwo;
        this.groupTwo = groupTwo;
        this.panelOne = panelOne;
        this.groupThree = groupThree;
        this.detailText = detailText;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRailTicketBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has nothing to build layout params from, so the root's own
        // layout_width and layout_height are not applied until it is added to a parent later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRailTicketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false makes the call return the layout's own root rather
        // than the parent, which bind needs; the parent, if given, still supplies layout params
        // for that root.
        View root = inflater.inflate(R.layout.fragment_rail_ticket, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent, since this call is made on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRailTicketBinding bind(@NonNull View rootView) {
        // id always holds the ID of the lookup in progress, so when a check fails and the nesting
        // unwinds it names the first missing view; for example, with rail_details_rv absent, id
        // stays at that ID and the seven later views are never looked up.
        int id = R.id.rail_details_iv_icon2;
        ImageView iconOne = ViewBindings.findChildViewById(rootView, id);
        if (iconOne != null) {
            id = R.id.rail_details_iv_icon3;
            ImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
            if (iconTwo != null) {
                id = R.id.rail_details_rv;
                RecyclerView groupOne = ViewBindings.findChildViewById(rootView, id);
                if (groupOne != null) {
                    id = R.id.rail_details_tv_distance_value;
                    TextView titleText = ViewBindings.findChildViewById(rootView, id);
                    if (titleText != null) {
                        id = R.id.rail_details_tv_from;
                        TextView panelTwo = ViewBindings.findChildViewById(rootView, id);
                        if (panelTwo != null) {
                            id = R.id.rail_details_tv_from_value;
                            TextView groupTwo = ViewBindings.findChildViewById(rootView, id);
                            if (groupTwo != null) {
                                id = R.id.rail_details_tv_through;
                                TextView panelOne = ViewBindings.findChildViewById(rootView, id);
                                if (panelOne != null) {
                                    id = R.id.rail_details_tv_through_value;
                                    TextView groupThree = ViewBindings.findChildViewById(rootView, id);
                                    if (groupThree != null) {
                                        id = R.id.rail_details_tv_to;
                                        TextView detailText = ViewBindings.findChildViewById(rootView, id);
                                        if (detailText != null) {
                                            id = R.id.rail_details_tv_to_value;
                                            TextView footerText = ViewBindings.findChildViewById(rootView, id);
                                            if (footerText != null) {
                                                // The cast assumes the root is a ConstraintLayout;
                                                // any other root type throws ClassCastException
                                                // here, and only after all ten lookups have passed.
                                                return new FragmentRailTicketBinding((ConstraintLayout) rootView,
                                                        iconOne, iconTwo, groupOne, titleText, panelTwo, groupTwo,
                                                        panelOne, groupThree, detailText, footerText);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the ID in package:type/entry form, so the message names the layout
        // ID rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
