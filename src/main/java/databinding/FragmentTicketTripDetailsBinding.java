/*
 * Binds the ticket trip details layout, holding its header container, back image, main linear
 * layout, list and subtitle text as final fields. inflate builds the layout and passes its root to
 * bind. bind looks up the five children by id in turn and either constructs the binding or throws,
 * naming the first missing id. The root must be a ConstraintLayout, because bind casts it just
 * before construction.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.fenteto.innompa.m2go.R;

/** View binding for fragment_ticket_trip_details.xml. */
public final class FragmentTicketTripDetailsBinding implements ViewBinding {
    /**
     * The same object that bind received, returned by getRoot as a ConstraintLayout.
     */
    public final ConstraintLayout root;
    public final ConstraintLayout ticketTripClHeaderContainer;
    public final ImageView ticketTripDetailsIvBack;
    public final LinearLayout ticketTripDetailsLlMain;
    public final RecyclerView ticketTripDetailsRv;
    public final TextView ticketTripDetailsTvSubtitle;

    /**
     * Public and unchecked: null arguments are stored as given, so only instances from bind are
     * sure to have all five views.
     */
    public FragmentTicketTripDetailsBinding(ConstraintLayout root, ConstraintLayout ticketTripClHeaderContainer, ImageView ticketTripDetailsIvBack, LinearLayout ticketTripDetailsLlMain, RecyclerView ticketTripDetailsRv, TextView ticketTripDetailsTvSubtitle) {
        this.root = root;
        this.ticketTripClHeaderContainer = ticketTripClHeaderContainer;
        this.ticketTripDetailsIvBack = ticketTripDetailsIvBack;
        this.ticketTripDetailsLlMain = ticketTripDetailsLlMain;
        this.ticketTripDetailsRv = ticketTripDetailsRv;
        this.ticketTripDetailsTvSubtitle = ticketTripDetailsTvSubtitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static FragmentTicketTripDetailsBinding inflate(LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    public static FragmentTicketTripDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view the layout root that bind
        // needs. When attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.fragment_ticket_trip_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentTicketTripDetailsBinding bind(View rootView) {
        int id;
        // id tracks the current lookup so that the message after the block names it. For example,
        // with the header and back image present but no ticket_trip_details_ll_main, the third id
        // is reported.
        missingId: {
            id = R.id.ticket_trip_cl_header_container;
            // Only the children of rootView and their descendants are searched. A root that is not
            // a ViewGroup makes this first lookup fail.
            ConstraintLayout ticketTripClHeaderContainer = ViewBindings.findChildViewById(rootView, id);
            if (ticketTripClHeaderContainer == null) {
                break missingId;
            }
            id = R.id.ticket_trip_details_iv_back;
            ImageView ticketTripDetailsIvBack = ViewBindings.findChildViewById(rootView, id);
            if (ticketTripDetailsIvBack == null) {
                break missingId;
            }
            id = R.id.ticket_trip_details_ll_main;
            LinearLayout ticketTripDetailsLlMain = ViewBindings.findChildViewById(rootView, id);
            if (ticketTripDetailsLlMain == null) {
                break missingId;
            }
            id = R.id.ticket_trip_details_rv;
            // The RecyclerView is stored as found. No adapter or layout manager is set here.
            RecyclerView ticketTripDetailsRv = ViewBindings.findChildViewById(rootView, id);
            if (ticketTripDetailsRv == null) {
                break missingId;
            }
            id = R.id.ticket_trip_details_tv_subtitle;
            TextView ticketTripDetailsTvSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (ticketTripDetailsTvSubtitle == null) {
                break missingId;
            }
            // The cast happens only after all five lookups succeed, so a root of the wrong type
            // throws ClassCastException here instead of the missing-view message.
            return new FragmentTicketTripDetailsBinding((ConstraintLayout) rootView, ticketTripClHeaderContainer, ticketTripDetailsIvBack, ticketTripDetailsLlMain, ticketTripDetailsRv, ticketTripDetailsTvSubtitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
