package app.data.ticket;

import java.util.concurrent.Callable;

import pc.j_2;

public final class TicketTimerDeleteCallable implements Callable {
    public final TicketTimerDao_Impl dao;
    public final String id;

    public TicketTimerDeleteCallable(TicketTimerDao_Impl dao, String id) {
        this.dao = dao;
        this.id = id;
    }

    @Override
    public final Object call() {
        // The id is bound before the transaction starts; index 1 is the only placeholder in the
        // delete SQL.
        j2.f_2 acquire = this.dao.deleteByIdAdapter.acquire();
        String id = this.id;
        if (id == null) {
            acquire.Y(1);
        } else {
            acquire.s(1, id);
        }
        this.dao.database.c();
        try {
            acquire.u();
            this.dao.database.m();
            return j_2.a;
        } finally {
            // j() runs before the statement is released, and both run even when u() throws.
            this.dao.database.j();
            this.dao.deleteByIdAdapter.release(acquire);
        }
    }
}
