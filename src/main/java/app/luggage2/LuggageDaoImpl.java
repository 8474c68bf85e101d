/*
 * Reads and writes luggage rows through Room, using the adapters and the shared statement built in
 * the constructor. The read and the plain updates run on the caller's thread in their own
 * transaction, after asserting that no suspending transaction is open. The reset and the insert
 * are suspending: each passes a callable to CoroutinesRoom.execute with inTransaction true and
 * returns that call's result. Every write follows the pattern begin, run,
 * setTransactionSuccessful, endTransaction. An exception therefore ends the transaction without
 * marking it successful, and the write is rolled back.
 */
package app.luggage2;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public final class LuggageDaoImpl implements LuggageDao {

    /**
     * This is the database every adapter and statement below is compiled against and every
     * transaction is opened on.
     */
    public final RoomDatabase database;

    public final LuggageUpdateAdapter updateAdapter;
    public final LuggageInsertAdapter insertAdapter;

    public final ResetAmountQuery resetAmountQuery;

    public LuggageDaoImpl(RoomDatabase database2) {
        this.database = database2;
        this.insertAdapter = new LuggageInsertAdapter(database2);
        new LuggageDeleteAdapter(database2);
        this.updateAdapter = new LuggageUpdateAdapter(database2);
        this.resetAmountQuery = new ResetAmountQuery(database2);
    }

    /**
     * Sets amount to zero in every row. The returned Object is what the suspending call yields,
     * which is Unit once the write has completed.
     */
    @Override
    public final Object resetAllAmounts(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(
                this.database, true,
                new Callable<Unit>() {
                    @Override
                    public final Unit call() {
                        // The shared statement is acquired before the transaction opens and
                        // released in finally, so it goes back for reuse even when the update
                        // throws.
                        SupportSQLiteStatement stmt = LuggageDaoImpl.this.resetAmountQuery.acquire();
                        LuggageDaoImpl.this.database.beginTransaction();

                        try {
                            stmt.executeUpdateDelete();
                            LuggageDaoImpl.this.database.setTransactionSuccessful();
                        } finally {
                            // This runs on failure too: ending without setTransactionSuccessful
                            // rolls the reset back, and only then is the statement released.
                            LuggageDaoImpl.this.database.endTransaction();
                            LuggageDaoImpl.this.resetAmountQuery.release(stmt);
                        }

                        return Unit.INSTANCE;
                    }
                },
                continuation
        );
    }

    /**
     * Blocking update of the row matched by the entity's id, with the same body as update below.
     */
    @Override
    public final void updateLuggage(Luggage luggage) {
        // Throws IllegalStateException when the calling thread is inside a suspending Room
        // transaction, so this blocking path must run outside one.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();

        try {
            this.updateAdapter.handle(luggage);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Returns every row as a Luggage, ordered by ascending id. An empty table gives an empty list.
     */
    @Override
    public final ArrayList getAllLuggage() {
        // The query takes no bind arguments, and the pooled query object is released in finally.
        RoomSQLiteQuery sqlQuery = RoomSQLiteQuery.acquire("SELECT * FROM luggage ORDER BY id", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, sqlQuery, false, null);

        try {
            // Column positions are looked up by name once. A missing column throws
            // IllegalArgumentException before any row is read.
            int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int name = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int icon = CursorUtil.getColumnIndexOrThrow(cursor, "iconId");
            int amount = CursorUtil.getColumnIndexOrThrow(cursor, "amount");
            // The list is pre-sized to the cursor's row count, so adding rows never regrows it.
            ArrayList arrayList = new ArrayList(cursor.getCount());

            while (cursor.moveToNext()) {
                int luggageId = cursor.getInt(id);
                String luggageName;
                // An SQL NULL is read as Java null rather than through getString.
                if (cursor.isNull(name)) {
                    luggageName = null;
                } else {
                    luggageName = cursor.getString(name);
                }

                int luggageIcon = cursor.getInt(icon);
                int luggageAmount = cursor.getInt(amount);
                arrayList.add(new Luggage(luggageName, luggageId, luggageIcon, luggageAmount));
            }

            return arrayList;
        } finally {
            // The cursor is closed and the query returned to its pool whether the loop finishes or
            // throws.
            cursor.close();
            sqlQuery.release();
        }
    }

    /**
     * BaseDao insert: writes one row through the insert adapter in a transaction, run by Room off
     * the caller's thread.
     */
    @Override
    public final Object insert(final Luggage entity, kotlin.coroutines.Continuation<? super kotlin.Unit> c) {
        return androidx.room.CoroutinesRoom.execute(this.database, true, new java.util.concurrent.Callable<kotlin.Unit>() {
            @Override
            public kotlin.Unit call() {
                LuggageDaoImpl.this.database.beginTransaction();
                try {
                    // The statement is INSERT OR REPLACE, so a row with the same key is
                    // overwritten, and an id of 0 is sent as NULL.
                    LuggageDaoImpl.this.insertAdapter.insert(entity);
                    LuggageDaoImpl.this.database.setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    LuggageDaoImpl.this.database.endTransaction();
                }
            }
        }, c);
    }

    /**
     * BaseDao update: rewrites the row with the entity's id through the update adapter; an id that
     * matches no row changes nothing.
     */
    @Override
    public final void update(Luggage entity) {
        // Uses the same guard and transaction pattern as updateLuggage; a failed update is rolled
        // back by endTransaction.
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
