/*
 * Supplies rows for a list of OtherTicket items. Each row is inflated from the multi-ticket
 * layout, its child views are gathered into a TicketRowBinding, and the inner view holder fills
 * them from one ticket. No header or footer holders are built here. Every bind attaches a click
 * handler that carries the row's ticket.
 */
package app.cico.ticket;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import pl.fenteto.innompa.m2go.R;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.epi.dmn.ProductResourceV2;

import androidx.viewbinding.ViewBindings;

import app.list2.ItemViewHolder;

import app.list2.ListWithFooterAdapter;

import app.ticket.OtherTicket;

import app.ui.binding2.TicketRowBinding;

import app.ui.ClickActionListener;

import kotlin.jvm.internal.Intrinsics;

public final class MultiTicketAdapter
extends ListWithFooterAdapter<OtherTicket> {
    public final Context context;
    public final MultiTicketListener listener;

    public MultiTicketAdapter(Context context, MultiTicketListener multiTicketListener) {
        super(1);
        // Fails fast when the listener is null; the context is not checked.
        Intrinsics.checkNotNullParameter(multiTicketListener, "listener");
        this.context = context;
        this.listener = multiTicketListener;
    }

    /**
     * Returns null, so this adapter builds no header holder.
     */
    @Override
    public final ItemViewHolder createHeaderViewHolder(RecyclerView parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return null;
    }

    @Override
    public final ItemViewHolder createItemViewHolder(RecyclerView parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflated without attaching (false) so that RecyclerView can add the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_other_ticket_multi_row, parent, false);
        // n holds the id of the view being looked up, so when a lookup fails the exception names
        // the first missing child. For example, if the counter and description are found but the
        // main title is missing, n ends as cico_ticket_main_title.
        int n = R.id.cico_ticket_counter;
        TextView textView = (TextView) ViewBindings.findChildViewById(v, R.id.cico_ticket_counter);
        if (textView != null) {
            int n2 = R.id.cico_ticket_desc;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(v, R.id.cico_ticket_desc);
            if (textView2 != null) {
                int n3 = R.id.cico_ticket_main_title;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(v, R.id.cico_ticket_main_title);
                if (textView3 != null) {
                    int n4 = R.id.cico_ticket_short_period_im;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(v, R.id.cico_ticket_short_period_im);
                    if (imageView != null) {
                        int n5 = R.id.imageView11;
                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(v, R.id.imageView11);
                        if (imageView2 != null) {
                            ConstraintLayout constraintLayout = (ConstraintLayout)v;
                            // The root ConstraintLayout fills both the root slot and the container
                            // slot of the binding.
                            TicketRowBinding ticketRowBinding = new TicketRowBinding(constraintLayout, textView, textView2, textView3, imageView, constraintLayout, 2);
                            return new MultiTicketViewHolder(ticketRowBinding);
                        }
                        n = n5;
                    } else {
                        n = n4;
                    }
                } else {
                    n = n3;
                }
            } else {
                n = n2;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(n)));
    }

    /**
     * Returns null, so no footer holder is built here.
     */
    @Override
    public final ItemViewHolder createFooterViewHolder(RecyclerView parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return null;
    }

    /**
     * An inner class, so bind can read the outer adapter's context to look up strings.
     */
    public final class MultiTicketViewHolder
    extends ItemViewHolder {
        public static final int viewType = 0;
        public final TicketRowBinding binding;

        public MultiTicketViewHolder(TicketRowBinding ticketRowBinding) {
            super(ticketRowBinding);
            this.binding = ticketRowBinding;
        }

        @Override
        public final void bind(Object object) {
            OtherTicket otherTicket = (OtherTicket)object;
            TicketRowBinding ticketRowBinding = this.binding;
            MultiTicketAdapter multiTicketAdapter = MultiTicketAdapter.this;
            TextView textView = ticketRowBinding.thirdText;
            ProductResourceV2 product;
            // Falls back to null text when the ticket or its product is missing.
            String productDescription = otherTicket != null && (product = otherTicket.prod) != null ? product.getProductDescription() : null;
            textView.setText(productDescription);
            // Every multi-ticket row shows the same fixed label from resources.
            ticketRowBinding.secondText.setText(multiTicketAdapter.context.getString(R.string.cico_other_multitri_use));
            ticketRowBinding.firstText.setText(String.valueOf(otherTicket != null ? otherTicket.leftToEnd : null));
            // A new listener is set on each bind, so a recycled row passes on the ticket it now
            // shows when clicked.
            ticketRowBinding.container.setOnClickListener(new ClickActionListener(13, multiTicketAdapter, otherTicket));
        }
    }

}
