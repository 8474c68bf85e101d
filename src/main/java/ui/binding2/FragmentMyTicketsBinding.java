/*
 * Binds the my-tickets layout. The inflate methods create its view tree, and bind finds the
 * loader, the ticket list and the empty-state text by id. It returns them as final fields, or
 * throws with the name of the first id it can't find.
 */
package ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.fenteto.innompa.m2go.R;

/**
 * Binding of layout/fragment_my_tickets: the ticket list, the empty-state text and the loader.
 */
public final class FragmentMyTicketsBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ProgressBar myTicketsPbLoader;
    public final RecyclerView myTicketsRvTickets;
    public final TextView myTicketsTvEmpty;

    private FragmentMyTicketsBinding(ConstraintLayout rootView, ProgressBar myTicketsPbLoader,
            RecyclerView myTicketsRvTickets, TextView myTicketsTvEmpty) {
        this.rootView = rootView;
        this.myTicketsPbLoader = myTicketsPbLoader;
        this.myTicketsRvTickets = myTicketsRvTickets;
        this.myTicketsTvEmpty = myTicketsTvEmpty;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Creates a detached root: no parent and nothing attached.
     */
    public static FragmentMyTicketsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentMyTicketsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root its layout params for that
        // parent. The root is added by hand only when asked, so attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.fragment_my_tickets, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentMyTicketsBinding bind(View rootView) {
        int id;
        // Lookups run in order: loader, list, empty text. id is set before each one, so after a
        // break it holds the missing id, e.g. R.id.my_tickets_tv_empty when only the empty text is
        // absent.
        missingId: {
            id = R.id.my_tickets_pb_loader;
            ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
            if (loader == null) {
                break missingId;
            }
            id = R.id.my_tickets_rv_tickets;
            RecyclerView tickets = ViewBindings.findChildViewById(rootView, id);
            if (tickets == null) {
                break missingId;
            }
            id = R.id.my_tickets_tv_empty;
            TextView empty = ViewBindings.findChildViewById(rootView, id);
            if (empty == null) {
                break missingId;
            }
            // The layout's root must be a ConstraintLayout for this cast to succeed.
            return new FragmentMyTicketsBinding((ConstraintLayout) rootView, loader, tickets, empty);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
