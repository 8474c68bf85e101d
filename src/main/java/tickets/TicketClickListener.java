package tickets;

import android.view.View;

import pl.fenteto.spo.mob.quamedex.ui.sale.main.my_tickets.MyTicketsViewModel;

/**
 * Row click of TicketsAdapter. kind 0 is a product row, 1 a trip (cico) row; the click is passed
 * to the adapter's clickListener, and dropped while none is set.
 */
public final class TicketClickListener implements View.OnClickListener {
    public final TicketsAdapter adapter;
    public final MyTicketsViewModel.TicketItem item;
    public final int kind;

    public TicketClickListener(TicketsAdapter adapter, MyTicketsViewModel.TicketItem item, int kind) {
        this.adapter = adapter;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        TicketActionListener listener = adapter.clickListener;
        if (listener == null) {
            return;
        }
        if (kind == 0) {
            listener.onProductClick(item);
        } else {
            listener.onTripClick(item);
        }
    }
}
