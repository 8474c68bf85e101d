package app.data.ticket;

import e2.j0;
import e2.x_2;

public final class TicketTimerDeleteByIdAdapter extends j0 {
    @Override
    public final String createQuery() {
        // TicketTimerDeleteCallable binds the id to this single placeholder at index 1.
        return "DELETE FROM TicketTimer where id =?";
    }

    public TicketTimerDeleteByIdAdapter(x_2 database) {
        super(database);
    }
}
