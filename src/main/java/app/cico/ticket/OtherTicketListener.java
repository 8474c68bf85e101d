/*
 * Receives the ClockSource behind a clicked row of other tickets.
 */
package app.cico.ticket;

import model.ClockSource;

public interface OtherTicketListener {
    void onOtherTicketClick(ClockSource clockSource);
}
