/*
 * Binds one popular ticket row: inflate inflates it detached, optionally adds it to the parent,
 * and passes the root to bind. bind finds the icon, name and price views in that order and builds
 * the binding only when all three exist; otherwise it throws naming the first missing ID.
 * FragmentSaleBuyTicketsBinding calls bind on its included popular_ticket view, so a failure here
 * also surfaces while binding that screen.
 */
package ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.fenteto.innompa.m2go.R;

/** Binding of layout/item_popular_ticket: one ticket shown with its icon, name and price. */
public final class ItemPopularTicketBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView ticketIcon;
    public final TextView ticketName;
    public final TextView ticketPrice;

    /**
     * Private, so instances come only from bind, with all three views found.
     */
    private ItemPopularTicketBinding(LinearLayout rootView, ImageView ticketIcon, TextView ticketName,
            TextView ticketPrice) {
        this.rootView = rootView;
        this.ticketIcon = ticketIcon;
        this.ticketName = ticketName;
        this.ticketPrice = ticketPrice;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemPopularTicketBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemPopularTicketBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_popular_ticket, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemPopularTicketBinding bind(View rootView) {
        int id;
        // Each failed check breaks out of this block with id left at that lookup, which the throw
        // below reports.
        missingId: {
            id = R.id.ticket_icon;
            ImageView ticketIcon = ViewBindings.findChildViewById(rootView, id);
            if (ticketIcon == null) {
                break missingId;
            }
            id = R.id.ticket_name;
            TextView ticketName = ViewBindings.findChildViewById(rootView, id);
            if (ticketName == null) {
                break missingId;
            }
            id = R.id.ticket_price;
            TextView ticketPrice = ViewBindings.findChildViewById(rootView, id);
            if (ticketPrice == null) {
                break missingId;
            }
            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new ItemPopularTicketBinding((LinearLayout) rootView, ticketIcon, ticketName, ticketPrice);
        }
        // For example, with ticket_name missing, ticket_price is never looked up and the message
        // names ticket_name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
