package app.data.ticket;

import app.di2.ActiveTicketsLoop;

import e2.f0_2;
import e2.x_2;

import java.util.concurrent.Callable;

import nd.a1_2;

import pc.j_2;

/**
 * All three statement adapters are built over the same database passed in.
 */
public final class TicketTimerDao_Impl implements TicketTimerDao {
    public final TicketTimerDeleteAllAdapter deleteAllAdapter;
    public final TicketTimerDeleteByIdAdapter deleteByIdAdapter;
    public final x_2 database;
    public final TicketTimerInsertAdapter insertAdapter;

    public TicketTimerDao_Impl(x_2 database) {
        this.database = database;
        this.insertAdapter = new TicketTimerInsertAdapter(database);
        this.deleteByIdAdapter = new TicketTimerDeleteByIdAdapter(database);
        this.deleteAllAdapter = new TicketTimerDeleteAllAdapter(database);
    }

    @Override
    public final Object insert(TicketTimer ticketTimer, InsertTimerContinuation continuation) {
        return e2.f_2.d(this.database, new TicketTimerInsertCallable(this, ticketTimer), continuation);
    }

    @Override
    public final Object deleteAll(tc.d_2<? super j_2> continuation) {
        return e2.f_2.d(this.database, new Callable() {
            @Override
            public final Object call() {
                // Acquired before the transaction calls and released in finally, so the statement
                // is returned even if u() throws.
                j2.f_2 acquire = TicketTimerDao_Impl.this.deleteAllAdapter.acquire();
                TicketTimerDao_Impl.this.database.c();
                try {
                    acquire.u();
                    // m() runs only after u() returns; on an exception it is skipped while j()
                    // still runs.
                    TicketTimerDao_Impl.this.database.m();
                    return j_2.a;
                } finally {
                    TicketTimerDao_Impl.this.database.j();
                    TicketTimerDao_Impl.this.deleteAllAdapter.release(acquire);
                }
            }
        }, continuation);
    }

    @Override
    public final Object deleteById(String id, ActiveTicketsLoop continuation) {
        return e2.f_2.d(this.database, new TicketTimerDeleteCallable(this, id), continuation);
    }

    @Override
    public final a1_2 getAll() {
        // Keep the table name in this array in step with the table named in the SQL text.
        return e2.f_2.b(this.database, new String[]{"TicketTimer"}, new TicketTimerQueryCallable(this, f0_2.c(0, "SELECT * FROM TicketTimer")));
    }
}
