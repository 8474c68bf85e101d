/*
 * Holds the thirteen views of the connection details header and gives them to callers as public
 * fields; getRoot returns the root ConstraintLayout. It has no inflate or bind method, so whoever
 * builds it must look up each view first and pass them in the constructor's order.
 */
package ui.binding2;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of fragment_connection_details_header: the header of a connection's details sheet
 * (origin, destination, departure time and duration, with the back arrow and the bell).
 */
public final class FragmentConnectionDetailsHeaderBinding implements ViewBinding {
    /**
     * Reached from outside only through getRoot.
     */
    private final ConstraintLayout rootView;
    public final ConstraintLayout btsClNav;
    public final ImageView btsIvBellButton;
    public final ImageView btsIvDestination;
    public final ImageView btsIvOrigin;
    public final ImageView btsIvTime;
    public final TextView btsTvDestination;
    public final TextView btsTvDuration;
    public final TextView btsTvEventTime;
    public final ImageView btsTvNavBack;
    public final TextView btsTvNavHeader;
    public final TextView btsTvOrigin;
    public final ConstraintLayout constraintLayout5;
    /** The navigation bar of the header (bts_cl_nav), shown while the sheet is expanded. */
    public final ConstraintLayout headerView;

    /**
     * Stores each argument as given and checks none of them for null, so a missing view only shows
     * up when a caller uses its field.
     */
    public FragmentConnectionDetailsHeaderBinding(ConstraintLayout rootView, ConstraintLayout btsClNav,
            ImageView btsIvBellButton, ImageView btsIvDestination, ImageView btsIvOrigin, ImageView btsIvTime,
            TextView btsTvDestination, TextView btsTvDuration, TextView btsTvEventTime, ImageView btsTvNavBack,
            TextView btsTvNavHeader, TextView btsTvOrigin, ConstraintLayout constraintLayout5) {
        this.rootView = rootView;
        this.btsClNav = btsClNav;
        this.btsIvBellButton = btsIvBellButton;
        this.btsIvDestination = btsIvDestination;
        this.btsIvOrigin = btsIvOrigin;
        this.btsIvTime = btsIvTime;
        this.btsTvDestination = btsTvDestination;
        this.btsTvDuration = btsTvDuration;
        this.btsTvEventTime = btsTvEventTime;
        this.btsTvNavBack = btsTvNavBack;
        this.btsTvNavHeader = btsTvNavHeader;
        this.btsTvOrigin = btsTvOrigin;
        this.constraintLayout5 = constraintLayout5;
        // headerView is not a separate view but a second name for btsClNav. Both fields point to
        // the same ConstraintLayout, so a visibility change through one shows through the other.
        this.headerView = btsClNav;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
