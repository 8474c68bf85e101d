/*
 * Room-backed TicketTimer store. The constructor builds one insert adapter and two shared delete
 * statements on a single RoomDatabase. Each write is wrapped in a Callable and run by
 * CoroutinesRoom.execute, inside its own database transaction. getAll turns the SELECT query into
 * a Flow that Room re-runs when the TicketTimer table changes.
 */
package app.data.ticket;

import kotlin.coroutines.Continuation;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

import kotlin.Unit;

public final class TicketTimerDao_Impl implements TicketTimerDao {
    public final TicketTimerDeleteAllAdapter deleteAllAdapter;
    public final TicketTimerDeleteByIdAdapter deleteByIdAdapter;
    public final RoomDatabase database;
    public final TicketTimerInsertAdapter insertAdapter;

    public TicketTimerDao_Impl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new TicketTimerInsertAdapter(database);
        this.deleteByIdAdapter = new TicketTimerDeleteByIdAdapter(database);
        this.deleteAllAdapter = new TicketTimerDeleteAllAdapter(database);
    }

    /**
     * The true flag makes Room run the callable on its transaction executor; the callable then
     * begins and ends the transaction itself.
     */
    @Override
    public final Object insert(TicketTimer ticketTimer, Continuation continuation) {
        return androidx.room.CoroutinesRoom.execute(this.database, true, new TicketTimerInsertCallable(this, ticketTimer), continuation);
    }

    @Override
    public final Object deleteAll(kotlin.coroutines.Continuation<? super Unit> continuation) {
        return androidx.room.CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public final Object call() {
                // The shared DELETE statement is acquired before the transaction and released in
                // finally after it ends, so it returns to the adapter for reuse even when the
                // update throws.
                androidx.sqlite.db.SupportSQLiteStatement acquire = TicketTimerDao_Impl.this.deleteAllAdapter.acquire();
                TicketTimerDao_Impl.this.database.beginTransaction();
                try {
                    acquire.executeUpdateDelete();
                    // endTransaction commits only if success was marked first; if
                    // executeUpdateDelete throws, this line is skipped and the delete is rolled
                    // back.
                    TicketTimerDao_Impl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    TicketTimerDao_Impl.this.database.endTransaction();
                    TicketTimerDao_Impl.this.deleteAllAdapter.release(acquire);
                }
            }
        }, continuation);
    }

    @Override
    public final Object deleteById(String id, Continuation continuation) {
        return androidx.room.CoroutinesRoom.execute(this.database, true, new TicketTimerDeleteCallable(this, id), continuation);
    }

    @Override
    public final Flow getAll() {
        // The false flag runs the query outside a transaction; the table-name array tells Room
        // which table's changes trigger a new emission. The query has zero bind arguments and is
        // released later by the callable's finalize.
        return androidx.room.CoroutinesRoom.createFlow(this.database, false, new String[]{"TicketTimer"}, new TicketTimerQueryCallable(this, RoomSQLiteQuery.acquire("SELECT * FROM TicketTimer", 0)));
    }
}
