package app.lorvezo;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

/**
 * Data access object for the {@link LorveZo} entities
 */
public final class LorveZoDaoImpl implements LorveZoDao {

    // The database where the entity changes occur
    public final RoomDatabase database;

    // Adapter of the inserted entity delegated for the statement
    public final LorveZoInsertionAdapter insertionAdapter;
    public final LorveZoUpdateAdapter updateAdapter;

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
        this.updateAdapter = new LorveZoUpdateAdapter(database);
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
        return CoroutinesRoom.execute(
                database, true,
                new LorveZoInsertTask(this, lorveZoObj), callback);
    }

    /**
     * Observe the draft with id 0.
     *
     * @return Flow re-queried whenever the claim_draft table changes
     */
    @Override
    public final Flow observeAll() {
        // Entity query statement
        RoomSQLiteQuery queryString =
                RoomSQLiteQuery.acquire("SELECT * FROM claim_draft WHERE id =0",
                        0);
        // Only the row with id 0 is read; drafts stored under any other id are never emitted.
        return CoroutinesRoom.createFlow(
                database, false,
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
        return CoroutinesRoom.execute(
                database, true,
                new Callable() {
                    /**
                     * Acquires deleteAllStatement and executes it within a transaction
                     *
                     * @return Unit after all rows were deleted
                     */
                    @Override
                    public final Object call() {
                        SupportSQLiteStatement statement = deleteAllStatement.acquire();
                        database.beginTransaction();
                        try {
                            statement.executeUpdateDelete();
                            // Reached only when u() completed without throwing.
                            database.setTransactionSuccessful();
                            return Unit.INSTANCE;
                        } finally {
                            // end transaction
                            database.endTransaction();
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
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) != 0 FROM claim_draft WHERE id =0", 0);
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        boolean hasDrafts = false;
        try {
            // No row leaves hasDrafts false.
            if (cursor.moveToFirst()) {
                int value = cursor.getInt(0);
                hasDrafts = value != 0;
            }
            return hasDrafts;
        } finally {
            // The cursor is closed and query.release() called whether or not a row was read.
            cursor.close();
            query.release();
        }
    }

    /**
     * BaseDao update: rewrites the row with the entity's id through the update adapter; an id that
     * matches no row changes nothing.
     */
    @Override
    public final void update(LorveZo entity) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.updateAdapter.handle(entity);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}
