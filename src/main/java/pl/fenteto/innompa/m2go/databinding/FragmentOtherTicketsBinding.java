/*
 * Binds the four views of the other-tickets screen under a LinearLayout root: two RecyclerViews, a
 * section-title TextView and a no-connection TextView. The inflate overloads build the tree from
 * R.layout.fragment_other_tickets and pass it to bind. bind checks each view in field order and
 * throws a NullPointerException naming the first absent id. The binding only holds references, and
 * attaches no adapter and sets no visibility.
 */
package pl.fenteto.innompa.m2go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.fenteto.innompa.m2go.R;

/**
 * Binding of layout/fragment_other_tickets: the tickets list of the trip, the section of tickets
 * available to buy with its title, and the no-connection notice.
 */
public final class FragmentOtherTicketsBinding implements ViewBinding {
    /**
     * Private, and exposed as a LinearLayout through getRoot.
     */
    private final LinearLayout rootView;
    /**
     * Two separate RecyclerViews are found by separate ids, so bind fails if either one is absent.
     */
    public final RecyclerView cicoOtherAvailableRecycler;
    public final RecyclerView cicoOtherTripRecycler;
    public final TextView cicoOtherTvAvailableTitleSection;
    public final TextView tripOtherTicketsNoConnection;

    /**
     * Private, so instances come only from inflate or bind, after all four views were found.
     */
    private FragmentOtherTicketsBinding(LinearLayout rootView, RecyclerView cicoOtherAvailableRecycler,
            RecyclerView cicoOtherTripRecycler, TextView cicoOtherTvAvailableTitleSection,
            TextView tripOtherTicketsNoConnection) {
        this.rootView = rootView;
        this.cicoOtherAvailableRecycler = cicoOtherAvailableRecycler;
        this.cicoOtherTripRecycler = cicoOtherTripRecycler;
        this.cicoOtherTvAvailableTitleSection = cicoOtherTvAvailableTitleSection;
        this.tripOtherTicketsNoConnection = tripOtherTicketsNoConnection;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root is neither attached nor given LayoutParams from a
     * container.
     */
    public static FragmentOtherTicketsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true. Passing false to the inflater makes it
     * return the LinearLayout itself rather than the parent.
     */
    public static FragmentOtherTicketsBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_other_tickets, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a LinearLayout holding all four ids. Lookups run in field order; for
     * example, when only the trip list is absent, the message names cico_other_trip_recycler.
     */
    public static FragmentOtherTicketsBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.cico_other_available_recycler;
            RecyclerView cicoOtherAvailableRecycler = ViewBindings.findChildViewById(rootView, id);
            if (cicoOtherAvailableRecycler == null) {
                break missingId;
            }
            id = R.id.cico_other_trip_recycler;
            RecyclerView cicoOtherTripRecycler = ViewBindings.findChildViewById(rootView, id);
            if (cicoOtherTripRecycler == null) {
                break missingId;
            }
            id = R.id.cico_other_tv_available_title_section;
            TextView cicoOtherTvAvailableTitleSection = ViewBindings.findChildViewById(rootView, id);
            if (cicoOtherTvAvailableTitleSection == null) {
                break missingId;
            }
            id = R.id.trip_other_tickets_no_connection;
            TextView tripOtherTicketsNoConnection = ViewBindings.findChildViewById(rootView, id);
            if (tripOtherTicketsNoConnection == null) {
                break missingId;
            }
            return new FragmentOtherTicketsBinding((LinearLayout) rootView, cicoOtherAvailableRecycler,
                    cicoOtherTripRecycler, cicoOtherTvAvailableTitleSection, tripOtherTicketsNoConnection);
        }
        // Turns the failed int id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
