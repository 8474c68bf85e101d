/*
 * Room data access for rail_stops, built on the adapters and the shared statement that the
 * constructor creates against one RoomDatabase. getStopsForCompany runs a query and turns each
 * cursor row into a ZendaVik. deleteAll and update run their statements synchronously inside a
 * transaction, and insert does so through a coroutine.
 */
package app.zendavik;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;



import java.util.ArrayList;

public final class ZendaVikDaoImpl implements ZendaVikDao {
    public final RoomDatabase __db;
    public final DeleteAllStatement deleteAllStatement;
    public final UpdateAdapter updateAdapter;
    public final InsertAdapter insertAdapter;

    public ZendaVikDaoImpl(RoomDatabase database) {
        this.__db = database;
        this.insertAdapter = new InsertAdapter(database);
        new DeleteAdapter(database);
        this.updateAdapter = new UpdateAdapter(database);
        this.deleteAllStatement = new DeleteAllStatement(database);
    }

    @Override
    public final ArrayList getStopsForCompany(String companyId) {
        // The query has one argument, the company id; group by id yields one row per id, ordered
        // by stop_name.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM rail_stops where company_id = ? group by id order by stop_name", 1);
        query.bindString(1, companyId);
        // Room checks that the caller is not inside a suspending transaction before this blocking
        // query runs.
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            // Each column index is looked up by name, and the lookup throws if a column is missing
            // from the cursor.
            int localIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "local_id");
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int stopNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stop_name");
            int companyIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "company_id");
            int ibnrIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ibnr");
            // The list is sized from the row count, and an empty result gives an empty list.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Null text columns reach ZendaVik as null.
                arrayList.add(new ZendaVik(cursor.getInt(localIdIndex), cursor.getInt(idIndex), cursor.isNull(stopNameIndex) ? null : cursor.getString(stopNameIndex), cursor.isNull(companyIdIndex) ? null : cursor.getString(companyIdIndex), cursor.isNull(ibnrIndex) ? null : cursor.getString(ibnrIndex)));
            }
            return arrayList;
        } finally {
            // The cursor is closed and the query is released back to Room's pool even when reading
            // a row throws, so query must not be used afterwards.
            cursor.close();
            query.release();
        }
    }

    @Override
    public final void deleteAll() {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.deleteAllStatement.acquire();
        // _stmt.executeUpdateDelete() runs between __db.beginTransaction() and __db.setTransactionSuccessful(). If it throws, setTransactionSuccessful() is skipped, but endTransaction() and
        // release still run.
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.deleteAllStatement.release(_stmt);
        }
    }

    /**
     * BaseDao update: rewrites the stop row with the entity's local id through the update adapter,
     * in one transaction.
     */
    @Override
    public final void update(ZendaVik entity) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // handle binds the entity and runs the UPDATE; if it throws, setTransactionSuccessful
            // is skipped and endTransaction rolls the change back.
            this.updateAdapter.handle(entity);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * BaseDao insert: adds the stop through the insert adapter in one transaction, off the
     * caller's thread; the continuation resumes with Unit.
     */
    @Override
    public final Object insert(ZendaVik entity, kotlin.coroutines.Continuation<? super kotlin.Unit> callback) {
        return androidx.room.CoroutinesRoom.execute(this.__db, true, new java.util.concurrent.Callable<kotlin.Unit>() {
            @Override
            public kotlin.Unit call() {
                // The insert commits only if insertAdapter.insert returns; a thrown exception
                // skips setTransactionSuccessful, so endTransaction rolls it back.
                ZendaVikDaoImpl.this.__db.beginTransaction();
                try {
                    ZendaVikDaoImpl.this.insertAdapter.insert(entity);
                    ZendaVikDaoImpl.this.__db.setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    ZendaVikDaoImpl.this.__db.endTransaction();
                }
            }
        }, callback);
    }
}
