package app.data.ticket;

import e2.j0;
import e2.x_2;

public final class TicketTimerDeleteAllAdapter extends j0 {
    @Override
    public final String createQuery() {
        // No WHERE clause, so every TicketTimer row is removed.
        return "DELETE FROM TicketTimer";
    }

    public TicketTimerDeleteAllAdapter(x_2 database) {
        super(database);
    }
}
