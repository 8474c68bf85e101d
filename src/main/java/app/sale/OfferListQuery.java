/*
 * Runs a prepared Room query and maps each row by column position into a ClockSource, closing the
 * cursor after the loop and releasing the query in finalize.
 */
package app.sale;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import model.ClockSource;

public final class OfferListQuery implements Callable<List<? extends ClockSource>> {
    public final SaleDao dao;
    public final androidx.room.RoomSQLiteQuery sqlQuery;

    public OfferListQuery(SaleDao offerDao_Impl, androidx.room.RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = offerDao_Impl;
        this.sqlQuery = roomSQLiteQuery;
    }

    @Override
    public final void finalize() {
        this.sqlQuery.release();
    }

    @Override // java.util.concurrent.Callable
    public List<? extends ClockSource> call() {
        Cursor query = androidx.room.util.DBUtil.query(this.dao.database, this.sqlQuery, false, null);
        try {
            // Columns are read by position, not by name, so the SELECT must list at least
            // seventeen columns in the order used below.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                // Column 12 is passed before column 11, five constructor slots get a literal null,
                // and columns 6, 7, 9 and 10 are read as plain ints with no null check; changing
                // the query's column order shifts values silently.
                arrayList.add(new ClockSource(query.isNull(0) ? null : query.getString(0), query.isNull(1) ? null : Integer.valueOf(query.getInt(1)), query.isNull(2) ? null : query.getString(2), query.isNull(3) ? null : query.getString(3), query.isNull(4) ? null : query.getString(4), query.isNull(5) ? null : query.getString(5), query.getInt(6), query.getInt(7), query.isNull(8) ? null : query.getString(8), query.getInt(9), query.getInt(10), query.isNull(12) ? null : query.getString(12), query.isNull(11) ? null : query.getString(11), query.isNull(13) ? null : Integer.valueOf(query.getInt(13)), null, null, null, null, query.isNull(14) ? null : query.getString(14), null, query.isNull(15) ? null : query.getString(15), query.isNull(16) ? null : query.getString(16)));
            }
            return arrayList;
        } finally {
            query.close();
        }
    }
}
