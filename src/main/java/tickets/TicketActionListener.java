package tickets;

import pl.fenteto.spo.mob.quamedex.ui.sale.main.my_tickets.MyTicketsViewModel;

/**
 * Receives clicks on ticket rows of TicketsAdapter: product rows and trip (cico) rows.
 */
public interface TicketActionListener {
    void onProductClick(MyTicketsViewModel.TicketItem item);

    void onTripClick(MyTicketsViewModel.TicketItem item);
}
