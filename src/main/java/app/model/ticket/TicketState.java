/*
 * Four-value enum of ticket states; the constants carry no data.
 */
package app.model.ticket;

public enum TicketState {
    ACTIVE,
    LOCKED,
    BLOCKED,
    UNKNOWN;

    TicketState() {
    }
}
