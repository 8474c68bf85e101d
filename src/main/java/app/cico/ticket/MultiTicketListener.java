/*
 * Receives the OtherTicket behind a clicked multi-ticket row.
 */
package app.cico.ticket;

import app.ticket.OtherTicket;

public interface MultiTicketListener {
    void onMultiTicketClick(OtherTicket otherTicket);
}
