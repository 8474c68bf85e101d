/*
 * Runs the delete-by-id statement for one id when Room's coroutine executor calls it. It binds the
 * id, executes inside a transaction and hands the shared statement back to the DAO's adapter.
 */
package app.data.ticket;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class TicketTimerDeleteCallable implements Callable {
    public final TicketTimerDao_Impl dao;
    public final String id;

    public TicketTimerDeleteCallable(TicketTimerDao_Impl dao, String id) {
        this.dao = dao;
        this.id = id;
    }

    @Override
    public final Object call() {
        androidx.sqlite.db.SupportSQLiteStatement acquire = this.dao.deleteByIdAdapter.acquire();
        String id = this.id;
        // SQLite bind indices start at 1. A null id binds NULL, and since id = NULL is never true
        // in SQL, no row is deleted.
        if (id == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, id);
        }
        this.dao.database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            // Without this mark, endTransaction rolls the delete back.
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
            this.dao.deleteByIdAdapter.release(acquire);
        }
    }
}
