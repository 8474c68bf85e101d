/*
 * Inserts one TicketTimer through the DAO's insert adapter inside a database transaction, and
 * returns Unit once it commits.
 */
package app.data.ticket;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class TicketTimerInsertCallable implements Callable {
    public final TicketTimerDao_Impl dao;
    public final TicketTimer ticket;

    public TicketTimerInsertCallable(TicketTimerDao_Impl dao, TicketTimer ticket) {
        this.dao = dao;
        this.ticket = ticket;
    }

    @Override
    public final Object call() {
        this.dao.database.beginTransaction();
        try {
            this.dao.insertAdapter.insert(this.ticket);
            // If insert throws, this mark is skipped and endTransaction in finally rolls the
            // insert back.
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
