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

    public ZendaVikDaoImpl(RoomDatabase database) {
        this.__db = database;
        new InsertAdapter(database);
        new DeleteAdapter(database);
        new UpdateAdapter(database);
        this.deleteAllStatement = new DeleteAllStatement(database);
    }

    @Override
    public final ArrayList getStopsForCompany(String companyId) {
        // "group by id" yields one row per id. When several rows share an id, SQLite picks which
        // row supplies the other columns. Results are sorted by stop_name.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM rail_stops where company_id = ? group by id order by stop_name", 1);
        query.bindString(1, companyId);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            int localIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "local_id");
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int stopNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stop_name");
            int companyIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "company_id");
            int ibnrIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ibnr");
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Null text columns reach ZendaVik as null.
                arrayList.add(new ZendaVik(cursor.getInt(localIdIndex), cursor.getInt(idIndex), cursor.isNull(stopNameIndex) ? null : cursor.getString(stopNameIndex), cursor.isNull(companyIdIndex) ? null : cursor.getString(companyIdIndex), cursor.isNull(ibnrIndex) ? null : cursor.getString(ibnrIndex)));
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public final void deleteAll() {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.deleteAllStatement.acquire();
        // _stmt.u() runs between __db.c() and __db.m(). If it throws, m() is skipped, but j() and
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
}
