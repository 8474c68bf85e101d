package app.lorvezo;

import android.database.Cursor;

import e2.CoroutinesRoom;
import e2.RoomDatabase;
import e2.RoomSQLiteQuery;

import g2.DBUtil;

import j2.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import nd.a1_2;

import pc.Unit;

import app.coroutine.context.Continuation;

/**
 * Data access object for the {@link LorveZo} entities
 */
public final class LorveZoDaoImpl implements LorveZoDao {

    // The database where the entity changes occur
    public final RoomDatabase database;

    // Adapter of the inserted entity delegated for the statement
    public final LorveZoInsertionAdapter insertionAdapter;

    // Statement deleting all claim drafts
    public final LorveZoDeleteAllStatement deleteAllStatement;

    /**
     * Creates the DAO for the given database
     *
     * @param database
     */
    public LorveZoDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new LorveZoInsertionAdapter(database);
        new LorveZoDeletionAdapter(database);
        new LorveZoUpdateAdapter(database);
        this.deleteAllStatement = new LorveZoDeleteAllStatement(database);
    }

    /**
     * Insert specified entity in database table
     * @param lorveZoObj data class repository
     * @param callback Callback with which the result of the suspension call is given
     * @return Result of the suspending call
     */
    @Override
    public final Object insert(LorveZo lorveZoObj, Continuation<? super Unit> callback) {
        // Runs LorveZoInsertTask, which binds through insertionAdapter, with the caller's
        // continuation.
        return CoroutinesRoom.d(
                database,
                new LorveZoInsertTask(this, lorveZoObj), callback);
    }

    /**
     * Observe the draft with id 0.
     *
     * @return Flow re-queried whenever the claim_draft table changes
     */
    @Override
    public final a1_2 observeAll() {
        // Entity query statement
        RoomSQLiteQuery queryString =
                RoomSQLiteQuery.c(0,
                        "SELECT * FROM claim_draft WHERE id =0");
        // Only the row with id 0 is read; drafts stored under any other id are never emitted.
        return CoroutinesRoom.b(
                database,
                // Tables whose changes trigger a new emission
                new String[]{"claim_draft"},
                new LorveZoQueryTask(this, queryString));
    }

    /**
     * Delete all claim draft entities from database table
     * @param callback Callback with which the result of the suspension call is given
     * @return Result of the suspending call
     */
    @Override
    public final Object deleteAll(Continuation<? super Unit> callback) {
        // The statement is released in finally after j(), even when u() throws, so the shared
        // statement always goes back.
        return CoroutinesRoom.d(
                database,
                new Callable() {
                    /**
                     * Acquires deleteAllStatement and executes it within a transaction
                     *
                     * @return Unit after all rows were deleted
                     */
                    @Override
                    public final Object call() {
                        SupportSQLiteStatement statement = deleteAllStatement.acquire();
                        database.c();
                        try {
                            statement.u();
                            // Reached only when u() completed without throwing.
                            database.m();
                            return Unit.a;
                        } finally {
                            // end transaction
                            database.j();
                            deleteAllStatement.release(statement);
                        }
                    }
                },
                callback);
    }

    /**
     * Check if there are any draft claims on database
     * @return True if there are any draft claims on database
     */
    @Override
    public final boolean hasDrafts() {
        // COUNT(*) != 0 yields a single row holding 0 or 1; this runs synchronously on the calling
        // thread, unlike insert and deleteAll.
        RoomSQLiteQuery query = RoomSQLiteQuery.c(0, "SELECT COUNT(*) != 0 FROM claim_draft WHERE id =0");
        database.b();
        Cursor cursor = DBUtil.b(database, query);
        boolean hasDrafts = false;
        try {
            // No row leaves hasDrafts false.
            if (cursor.moveToFirst()) {
                int value = cursor.getInt(0);
                hasDrafts = value != 0;
            }
            return hasDrafts;
        } finally {
            // The cursor is closed and query.n() called whether or not a row was read.
            cursor.close();
            query.n();
        }
    }

}
