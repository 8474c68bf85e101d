/*
 * Binds the ticket sale layout: inflate inflates it detached, optionally adds it to the parent,
 * and passes the root to bind. bind finds six children by ID in a fixed order inside a labeled
 * block. Any null lookup breaks out of the block with id still set to that view, and the code
 * after the block throws naming it. The popular_ticket child is not kept as a view but wrapped at
 * once in an ItemPopularTicketBinding, so this binding also depends on that layout's own three
 * required views.
 */
package ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.fenteto.innompa.m2go.R;

/**
 * Binding of layout/fragment_sale_buy_tickets: the QR purchase row, the popular ticket (title and
 * row holding the included item_popular_ticket), the ticket groups list and the progress group.
 */
public final class FragmentSaleBuyTicketsBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * A nested binding, not a view; its root is the view with ID popular_ticket, reached through
     * popularTicket.getRoot().
     */
    public final ItemPopularTicketBinding popularTicket;
    public final Group progressGroup;
    public final RelativeLayout saleTicketsPopularRlItem;
    public final TextView saleTicketsPopularTitle;
    public final RelativeLayout saleTicketsQrRlItem;
    public final RecyclerView saleTicketsRvTickets;

    /**
     * Private, so bind is the only way to get an instance, and then every field is non-null.
     */
    private FragmentSaleBuyTicketsBinding(ConstraintLayout rootView, ItemPopularTicketBinding popularTicket,
            Group progressGroup, RelativeLayout saleTicketsPopularRlItem, TextView saleTicketsPopularTitle,
            RelativeLayout saleTicketsQrRlItem, RecyclerView saleTicketsRvTickets) {
        this.rootView = rootView;
        this.popularTicket = popularTicket;
        this.progressGroup = progressGroup;
        this.saleTicketsPopularRlItem = saleTicketsPopularRlItem;
        this.saleTicketsPopularTitle = saleTicketsPopularTitle;
        this.saleTicketsQrRlItem = saleTicketsQrRlItem;
        this.saleTicketsRvTickets = saleTicketsRvTickets;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentSaleBuyTicketsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentSaleBuyTicketsBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached so the returned view is the layout root, not the parent; attaching is
        // done by hand below when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_sale_buy_tickets, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentSaleBuyTicketsBinding bind(View rootView) {
        int id;
        // Leaving the block by break skips the return inside it and falls through to the throw;
        // only a run with all six views found returns from within.
        missingId: {
            id = R.id.popular_ticket;
            View popularTicket = ViewBindings.findChildViewById(rootView, id);
            if (popularTicket == null) {
                break missingId;
            }
            // Bound right after the lookup, so a view missing inside the included layout throws
            // from ItemPopularTicketBinding.bind, with that view's ID, before progress_group is
            // even checked.
            ItemPopularTicketBinding popularTicketBinding = ItemPopularTicketBinding.bind(popularTicket);
            id = R.id.progress_group;
            Group progressGroup = ViewBindings.findChildViewById(rootView, id);
            if (progressGroup == null) {
                break missingId;
            }
            id = R.id.sale_tickets_popular_rl_item;
            RelativeLayout saleTicketsPopularRlItem = ViewBindings.findChildViewById(rootView, id);
            if (saleTicketsPopularRlItem == null) {
                break missingId;
            }
            id = R.id.sale_tickets_popular_title;
            TextView saleTicketsPopularTitle = ViewBindings.findChildViewById(rootView, id);
            if (saleTicketsPopularTitle == null) {
                break missingId;
            }
            id = R.id.sale_tickets_qr_rl_item;
            RelativeLayout saleTicketsQrRlItem = ViewBindings.findChildViewById(rootView, id);
            if (saleTicketsQrRlItem == null) {
                break missingId;
            }
            id = R.id.sale_tickets_rv_tickets;
            RecyclerView saleTicketsRvTickets = ViewBindings.findChildViewById(rootView, id);
            if (saleTicketsRvTickets == null) {
                break missingId;
            }
            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new FragmentSaleBuyTicketsBinding((ConstraintLayout) rootView, popularTicketBinding,
                    progressGroup, saleTicketsPopularRlItem, saleTicketsPopularTitle, saleTicketsQrRlItem,
                    saleTicketsRvTickets);
        }
        // Reached only through a break, so id names the view whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
