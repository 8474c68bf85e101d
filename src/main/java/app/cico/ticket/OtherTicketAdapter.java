/*
 * Builds rows for a list of ClockSource tickets. Each row is inflated from the other-ticket
 * layout, and its child views are checked and wrapped in a TicketRowBinding. The inner holder
 * fills in title, description and formatted price, and, when a resolver is set, an icon chosen by
 * ticket type. No header or footer holders are produced.
 */
package app.cico.ticket;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import pl.fenteto.innompa.m2go.R;

import sale.repository.TicketIconResolver;

import androidx.viewbinding.ViewBindings;

import app.list2.ItemViewHolder;

import app.list2.ListWithFooterAdapter;

import app.ui.binding2.TicketRowBinding;

import app.ui.ClickActionListener;

import kotlin.jvm.internal.Intrinsics;

import model.ClockSource;

public final class OtherTicketAdapter
extends ListWithFooterAdapter<ClockSource> {
    /**
     * The constructor sets neither field, so the owner must assign both. bind reads iconResolver
     * on every call.
     */
    public OtherTicketListener listener;
    public TicketIconResolver iconResolver;

    public OtherTicketAdapter() {
        super(1);
    }

    /**
     * Returns null, so no header holder is built here.
     */
    @Override
    public final ItemViewHolder createHeaderViewHolder(RecyclerView parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return null;
    }

    @Override
    public final ItemViewHolder createItemViewHolder(RecyclerView parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_other_ticket_row, parent, false);
        // n tracks the id of the view being looked up, so a failed lookup reports that view's
        // resource name. For example, if only cico_ticket_price is missing, n ends as
        // cico_ticket_price.
        int n = R.id.cico_ticket_desc;
        TextView textView = (TextView) ViewBindings.findChildViewById(v, R.id.cico_ticket_desc);
        if (textView != null) {
            int n2 = R.id.cico_ticket_main_title;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(v, R.id.cico_ticket_main_title);
            if (textView2 != null) {
                int n3 = R.id.cico_ticket_price;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(v, R.id.cico_ticket_price);
                if (textView3 != null) {
                    int n4 = R.id.cico_ticket_short_period_im;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(v, R.id.cico_ticket_short_period_im);
                    if (imageView != null) {
                        int n5 = R.id.imageView11;
                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(v, R.id.imageView11);
                        if (imageView2 != null) {
                            ConstraintLayout constraintLayout = (ConstraintLayout)v;
                            // The root ConstraintLayout also serves as the container, which bind
                            // uses for clicks.
                            TicketRowBinding ticketRowBinding = new TicketRowBinding(constraintLayout, textView, textView2, textView3, imageView, constraintLayout, 3);
                            return new OtherTicketViewHolder(ticketRowBinding);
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
     * An inner class, so bind can reach the adapter's iconResolver.
     */
    public final class OtherTicketViewHolder
    extends ItemViewHolder {
        public static final int viewType = 0;
        public final TicketRowBinding binding;

        public OtherTicketViewHolder(TicketRowBinding ticketRowBinding) {
            super(ticketRowBinding);
            this.binding = ticketRowBinding;
        }

        @Override
        public final void bind(Object object) {
            ClockSource clockSource = (ClockSource)object;
            TicketRowBinding ticketRowBinding = this.binding;
            OtherTicketAdapter otherTicketAdapter = OtherTicketAdapter.this;
            TicketIconResolver ticketIconResolver = otherTicketAdapter.iconResolver;
            // With no resolver set, the icon view is not updated.
            if (ticketIconResolver != null) {
                // A null row passes a null type to findTicketIcon.
                object = clockSource != null ? Integer.valueOf(clockSource.ticketType) : null;
                int n = ticketIconResolver.findTicketIcon((Integer)object);
                ticketRowBinding.icon.setImageResource(n);
            }
            // Each text falls back to null when the row item is null.
            ticketRowBinding.secondText.setText(clockSource != null ? clockSource.title : null);
            ticketRowBinding.firstText.setText(clockSource != null ? clockSource.getDescription() : null);
            ticketRowBinding.thirdText.setText(clockSource != null ? clockSource.getFormattedPrice() : null);
            // The listener is replaced on each bind, so a recycled row carries the item it now
            // shows.
            ticketRowBinding.container.setOnClickListener(new ClickActionListener(12, otherTicketAdapter, clockSource));
        }
    }

}
