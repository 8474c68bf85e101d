package app.data.ticket;

import e2.j_2;
import e2.x_2;

public final class TicketTimerInsertAdapter extends j_2 {
    @Override
    public final String createQuery() {
        // INSERT OR REPLACE: a row clashing on a unique or primary key is replaced, not rejected.
        return "INSERT OR REPLACE INTO `TicketTimer` (`id`,`validTo`,`isDynamicTravel`) VALUES (?,?,?)";
    }

    public TicketTimerInsertAdapter(x_2 database) {
        super(database);
    }

    @Override
    public final void bind(j2.f_2 statement, Object o) {
        // Indices 1, 2, 3 follow the column order in the SQL above.
        TicketTimer ticketTimer = (TicketTimer) o;
        String id = ticketTimer.id;
        if (id == null) {
            statement.Y(1);
        } else {
            statement.s(1, id);
        }
        String validTo = ticketTimer.validTo;
        if (validTo == null) {
            statement.Y(2);
        } else {
            statement.s(2, validTo);
        }
        statement.G(3, (long) (ticketTimer.isDynamicTravel ? 1 : 0));
    }
}
