/*
 * Runs a prepared Room query on the DAO's database when call() is invoked and maps each result row
 * to a ClockSource, returning them as a list. The query object is released when this Callable is
 * finalized.
 */
package app.sale;

import android.database.Cursor;

import androidx.room.util.DBUtil;
import model.ClockSource;
import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class ContractWithDependsCursorCall implements Callable {
    public final SaleDao dao;
    public final RoomSQLiteQuery statement;

    public ContractWithDependsCursorCall(SaleDao saleDao, RoomSQLiteQuery sqlQuery) {
        this.dao = saleDao;
        this.statement = sqlQuery;
    }

    @Override
    public final Object call() {
        Cursor cursor = DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            // Presizing to the row count avoids regrowing the list. An empty result gives an empty
            // list, not null.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Columns 6, 7, 9 and 10 are read with getInt and no null check, so a SQL NULL
                // there becomes 0. Columns 13 and 17 are read as Integers, and the two null
                // arguments are constant.
                arrayList.add(new ClockSource(cursor.isNull(0) ? null : cursor.getString(0), cursor.isNull(1) ? null : Integer.valueOf(cursor.getInt(1)), cursor.isNull(2) ? null : cursor.getString(2), cursor.isNull(3) ? null : cursor.getString(3), cursor.isNull(4) ? null : cursor.getString(4), cursor.isNull(5) ? null : cursor.getString(5), cursor.getInt(6), cursor.getInt(7), cursor.isNull(8) ? null : cursor.getString(8), cursor.getInt(9), cursor.getInt(10), cursor.isNull(12) ? null : cursor.getString(12), cursor.isNull(11) ? null : cursor.getString(11), cursor.isNull(13) ? null : Integer.valueOf(cursor.getInt(13)), cursor.isNull(14) ? null : cursor.getString(14), cursor.isNull(15) ? null : cursor.getString(15), cursor.isNull(16) ? null : cursor.getString(16), cursor.isNull(17) ? null : Integer.valueOf(cursor.getInt(17)), null, null, cursor.isNull(18) ? null : cursor.getString(18), cursor.isNull(19) ? null : cursor.getString(19)));
            }
            return arrayList;
        } finally {
            // Closing in finally frees the cursor even if mapping a row throws.
            cursor.close();
        }
    }

    @Override
    public final void finalize() {
        // Returns the query object to Room when this Callable is garbage collected.
        this.statement.release();
    }
}
