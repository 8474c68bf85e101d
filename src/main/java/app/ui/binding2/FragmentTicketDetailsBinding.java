/*
 * Holds typed references to the ticket details screen's views, among them a QR code image, a
 * vehicle type icon, a progress bar and a swipe button. inflate builds fragment_ticket_details and
 * hands its root to bind. bind finds the twelve required children in a fixed order and throws a
 * NullPointerException naming the first one that is missing. Otherwise it wraps them, together
 * with the root, in a new binding.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.fenteto.innompa.m2go.R;
import pl.fenteto.innompa.module.core.ui.swipe_button.SwipeButton;

/** View binding for fragment_ticket_details.xml. */
public final class FragmentTicketDetailsBinding implements ViewBinding {
    /**
     * The view handed to bind, cast to FrameLayout. It is distinct from rootLayout, which is a
     * child found by the id root_layout.
     */
    public final FrameLayout root;
    public final TextView endText;
    public final ImageView logoImage;
    public final ProgressBar progressBar;
    public final TextView returnTicket;
    public final ConstraintLayout rootLayout;
    public final SwipeButton swipeButton;
    /**
     * Typed as plain View, so a view of any class with this id is accepted.
     */
    public final View ticketBackground;
    public final ConstraintLayout ticketDetailsClLabel;
    public final ImageView ticketDetailsIvVehicleType;
    public final ImageView ticketDetailsIvQrCode;
    public final TextView ticketDetailsTvDirection;
    public final TextView ticketDetailsTvStop;

    /**
     * Stores the views without checks; bind is the path that guarantees none of them is null.
     */
    public FragmentTicketDetailsBinding(FrameLayout root, TextView endText, ImageView logoImage, ProgressBar progressBar, TextView returnTicket, ConstraintLayout rootLayout, SwipeButton swipeButton, View ticketBackground, ConstraintLayout ticketDetailsClLabel, ImageView ticketDetailsIvVehicleType, ImageView ticketDetailsIvQrCode, TextView ticketDetailsTvDirection, TextView ticketDetailsTvStop) {
        this.root = root;
        this.endText = endText;
        this.logoImage = logoImage;
        this.progressBar = progressBar;
        this.returnTicket = returnTicket;
        this.rootLayout = rootLayout;
        this.swipeButton = swipeButton;
        this.ticketBackground = ticketBackground;
        this.ticketDetailsClLabel = ticketDetailsClLabel;
        this.ticketDetailsIvVehicleType = ticketDetailsIvVehicleType;
        this.ticketDetailsIvQrCode = ticketDetailsIvQrCode;
        this.ticketDetailsTvDirection = ticketDetailsTvDirection;
        this.ticketDetailsTvStop = ticketDetailsTvStop;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent, so the root gets no container layout params until the caller
     * attaches it.
     */
    public static FragmentTicketDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent lets the inflater make layout params for that container while the root stays
     * detached. With attachToParent true and a null parent, addView throws a NullPointerException.
     */
    public static FragmentTicketDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_ticket_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Every lookup searches the descendants of rootView, never rootView itself, and yields null
     * for an absent id.
     */
    public static FragmentTicketDetailsBinding bind(View rootView) {
        // Holds the id of the lookup in progress, so after a break it names the first missing
        // view.
        int id;
        // Labeled block: a break skips to the error path, and only the return at its end exits
        // normally.
        missingId: {
            id = R.id.end_text;
            TextView endText = ViewBindings.findChildViewById(rootView, id);
            if (endText == null) {
                break missingId;
            }
            id = R.id.logo_image;
            ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
            if (logoImage == null) {
                break missingId;
            }
            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.return_ticket;
            TextView returnTicket = ViewBindings.findChildViewById(rootView, id);
            if (returnTicket == null) {
                break missingId;
            }
            // Found below the root, so this ConstraintLayout is always a child and never the
            // FrameLayout root itself.
            id = R.id.root_layout;
            ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
            if (rootLayout == null) {
                break missingId;
            }
            id = R.id.swipe_button;
            SwipeButton swipeButton = ViewBindings.findChildViewById(rootView, id);
            if (swipeButton == null) {
                break missingId;
            }
            id = R.id.ticket_background;
            View ticketBackground = ViewBindings.findChildViewById(rootView, id);
            if (ticketBackground == null) {
                break missingId;
            }
            id = R.id.ticket_details_cl_label;
            ConstraintLayout ticketDetailsClLabel = ViewBindings.findChildViewById(rootView, id);
            if (ticketDetailsClLabel == null) {
                break missingId;
            }
            id = R.id.ticket_details_iv_vehicle_type;
            ImageView ticketDetailsIvVehicleType = ViewBindings.findChildViewById(rootView, id);
            if (ticketDetailsIvVehicleType == null) {
                break missingId;
            }
            id = R.id.ticket_details_iv_qr_code;
            ImageView ticketDetailsIvQrCode = ViewBindings.findChildViewById(rootView, id);
            if (ticketDetailsIvQrCode == null) {
                break missingId;
            }
            id = R.id.ticket_details_tv_direction;
            TextView ticketDetailsTvDirection = ViewBindings.findChildViewById(rootView, id);
            if (ticketDetailsTvDirection == null) {
                break missingId;
            }
            id = R.id.ticket_details_tv_stop;
            TextView ticketDetailsTvStop = ViewBindings.findChildViewById(rootView, id);
            if (ticketDetailsTvStop == null) {
                break missingId;
            }
            // The root is cast only after all twelve lookups succeed, so a root that is not a
            // FrameLayout throws ClassCastException here.
            return new FragmentTicketDetailsBinding((FrameLayout) rootView, endText, logoImage, progressBar, returnTicket, rootLayout, swipeButton, ticketBackground, ticketDetailsClLabel, ticketDetailsIvVehicleType, ticketDetailsIvQrCode, ticketDetailsTvDirection, ticketDetailsTvStop);
        }
        // Example: with end_text and logo_image found but progress_bar missing, id is
        // R.id.progress_bar, and the message ends with its name in package:id/progress_bar form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
