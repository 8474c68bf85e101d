/*
 * Reads and writes rows of the historical_stop table through one Room database shared by every
 * method. Reads run a raw query and turn each cursor row into a HistoricalStop. Writes bind values
 * into a prepared statement or an entity adapter and run it inside a transaction that commits only
 * once setTransactionSuccessful is reached. Shared statements are acquired before use and released
 * in a finally block so the next call can reuse them, and each blocking method first runs Room's
 * check against being called inside a suspending transaction.
 */
package history.db;

import androidx.room.CoroutinesRoom;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;

import app.model.HistoricalStop;

import pl.fenteto.spo.mob.mod_trip_planner.domain.db.CynoFen;

public final class HistoricalStopDaoImpl implements HistoricalStopDao {
    public final RoomDatabase database;
    public final HistoricalStopDeleteByNameAndTypeQuery deleteByNameAndTypeQuery;
    public final HistoricalStopDeleteOldestQuery deleteOldestQuery;
    public final HistoricalStopInsertAdapter insertAdapter;

    public HistoricalStopDaoImpl(CynoFen database) {
        this.database = database;
        new HistoricalStopInsertReplaceAdapter(database);
        this.insertAdapter = new HistoricalStopInsertAdapter(database);
        new HistoricalStopDeleteByIdAdapter(database);
        new HistoricalStopUpdateAdapter(database);
        this.deleteByNameAndTypeQuery = new HistoricalStopDeleteByNameAndTypeQuery(database);
        this.deleteOldestQuery = new HistoricalStopDeleteOldestQuery(database);
    }

    @Override
    public final ArrayList getAll() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM historical_stop", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor rawQuery = DBUtil.query(this.database, query, false, null);
        try {
            // Columns are found by name, so the table's column order does not matter; a missing
            // column throws before any row is read.
            int indexId = CursorUtil.getColumnIndexOrThrow(rawQuery, "id");
            int indexType = CursorUtil.getColumnIndexOrThrow(rawQuery, "type");
            int indexName = CursorUtil.getColumnIndexOrThrow(rawQuery, "name");
            int indexDesc = CursorUtil.getColumnIndexOrThrow(rawQuery, "desc");
            int indexItemName = CursorUtil.getColumnIndexOrThrow(rawQuery, "item_name");
            int indexItemType = CursorUtil.getColumnIndexOrThrow(rawQuery, "item_type");
            int indexItemLatitude = CursorUtil.getColumnIndexOrThrow(rawQuery, "item_latitude");
            int indexItemLongitude = CursorUtil.getColumnIndexOrThrow(rawQuery, "item_longitude");
            int indexItemCityName = CursorUtil.getColumnIndexOrThrow(rawQuery, "item_city_name");
            // Sized from the row count up front; an empty table yields an empty list, never null.
            ArrayList<HistoricalStop> res = new ArrayList<>(rawQuery.getCount());
            while (rawQuery.moveToNext()) {
                Long id = rawQuery.isNull(indexId) ? null : Long.valueOf(rawQuery.getLong(indexId));
                String type = rawQuery.isNull(indexType) ? null : rawQuery.getString(indexType);
                String name = rawQuery.isNull(indexName) ? null : rawQuery.getString(indexName);
                String desc = rawQuery.isNull(indexDesc) ? null : rawQuery.getString(indexDesc);
                String itemName = rawQuery.isNull(indexItemName) ? null : rawQuery.getString(indexItemName);
                Integer itemType = rawQuery.isNull(indexItemType) ? null : Integer.valueOf(rawQuery.getInt(indexItemType));
                // Latitude and longitude are read without a null check, unlike the other columns,
                // where SQL NULL becomes a Java null.
                res.add(new HistoricalStop(id, type, name, desc, itemName, itemType, rawQuery.getDouble(indexItemLatitude), rawQuery.getDouble(indexItemLongitude), rawQuery.isNull(indexItemCityName) ? null : rawQuery.getString(indexItemCityName)));
            }
            return res;
        } finally {
            // Runs on success and on any exception, so the cursor is closed and the query object
            // goes back to Room's pool.
            rawQuery.close();
            query.release();
        }
    }

    @Override
    public final void insert(HistoricalStop... items) {
        this.database.assertNotSuspendingTransaction();
        // All items share one transaction, and the adapter inserts with OR ABORT. If three stops
        // are passed and the second clashes with an existing row, the exception skips
        // setTransactionSuccessful, so endTransaction rolls back the first as well and none are
        // stored.
        this.database.beginTransaction();
        try {
            this.insertAdapter.insert(items);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final void clear() {
    }

    @Override
    public final void deleteByNameAndType(String name, String type) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.deleteByNameAndTypeQuery.acquire();
        // A null argument is bound as SQL NULL, and name = NULL is never true in SQL, so passing
        // null for either argument deletes nothing.
        if (name == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, name);
        }
        if (type == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, type);
        }
        this.database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // Returned after the transaction ends, even when the delete throws, so the shared
            // statement is free for the next call.
            this.deleteByNameAndTypeQuery.release(acquire);
        }
    }

    @Override
    public final int getCount() {
        // COUNT(name) skips rows whose name is NULL, so such rows are stored but not counted.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(name) FROM historical_stop", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor rawQuery = DBUtil.query(this.database, query, false, null);
        try {
            return rawQuery.moveToFirst() ? rawQuery.getInt(0) : 0;
        } finally {
            rawQuery.close();
            query.release();
        }
    }

    @Override
    public final void deleteOldest() {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.deleteOldestQuery.acquire();
        this.database.beginTransaction();
        try {
            // Removes the single row with the smallest id: of ids 3, 5 and 9, only 3 goes. On an
            // empty table MIN gives NULL, id = NULL matches nothing, and no row is deleted.
            acquire.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteOldestQuery.release(acquire);
        }
    }

    /** Made on the first update; Room keeps one per DAO. */
    private HistoricalStopUpdateAdapter updateAdapter;

    /** Inserts the one stop like insert(HistoricalStop...), off the caller's thread. */
    @Override
    public final Object insert(final HistoricalStop data, Continuation<? super Unit> completion) {
        // The true flag asks Room to run the callable as a transaction on its own executor; the
        // returned Unit.INSTANCE, or any exception thrown, is handed back through completion.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                database.beginTransaction();
                try {
                    insertAdapter.insert(data);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, completion);
    }

    @Override
    public final void update(HistoricalStop data) {
        if (this.updateAdapter == null) {
            // The cast is needed because the adapter takes the concrete database type while the
            // field holds it as RoomDatabase.
            this.updateAdapter = new HistoricalStopUpdateAdapter((CynoFen) this.database);
        }
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Runs the UPDATE matched on the stop's id; a stop whose id is null or not in the
            // table changes no row and raises no error.
            this.updateAdapter.handle(data);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}
