/*
 * Runs one prepared Room query and maps each row of a seventeen-column result into a ClockSource,
 * returning the rows as a list. The mapping leaves more ClockSource constructor slots null than
 * PriceListQuery does. The query is held until finalize, so call() can run again on the same
 * object.
 */
package app.sale;

import android.database.Cursor;

import model.ClockSource;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class PriceSummaryQuery implements Callable {

    public final SaleDao database;

    public final RoomSQLiteQuery query;

    public PriceSummaryQuery(SaleDao saleDao, RoomSQLiteQuery sqlQuery) {
        this.database = saleDao;
        this.query = sqlQuery;
    }

    @Override
    public final Object call() {
        // false asks DBUtil not to copy the cursor, and null passes no cancellation signal.
        Cursor cursor = DBUtil.query(database.database, this.query, false, null);
        ArrayList<ClockSource> list;
        try {
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String column0 = cursor.isNull(0) ? null : cursor.getString(0);
                Integer column1 = cursor.isNull(1) ? null : Integer.valueOf(cursor.getInt(1));
                String column2 = cursor.isNull(2) ? null : cursor.getString(2);
                String column3 = cursor.isNull(3) ? null : cursor.getString(3);
                String column4 = cursor.isNull(4) ? null : cursor.getString(4);
                String column5 = cursor.isNull(5) ? null : cursor.getString(5);
                // Columns 6, 7, 9 and 10 are read as plain ints with no null case.
                int column6 = cursor.getInt(6);
                int column7 = cursor.getInt(7);
                String column8 = cursor.isNull(8) ? null : cursor.getString(8);
                int column9 = cursor.getInt(9);
                int column10 = cursor.getInt(10);
                String column11 = cursor.isNull(11) ? null : cursor.getString(11);
                String column12 = cursor.isNull(12) ? null : cursor.getString(12);
                Integer column13 = cursor.isNull(13) ? null : Integer.valueOf(cursor.getInt(13));
                String column14 = cursor.isNull(14) ? null : cursor.getString(14);
                String column15 = cursor.isNull(15) ? null : cursor.getString(15);
                String column16 = cursor.isNull(16) ? null : cursor.getString(16);
                // In zero-based argument positions, columns 11 and 12 are swapped, and column 13
                // fills position 13. Positions 14 to 17 and 19 get null, while columns 14 to 16
                // fill positions 18, 20 and 21.
                list.add(new ClockSource(column0, column1, column2, column3, column4, column5, column6, column7,
                        column8, column9, column10, column12, column11, column13, null, null, null,
                        null, column14, null, column15, column16));
            }
        } finally {
            // The finally block closes the cursor even when building a row throws.
            cursor.close();
        }
        return list;
    }

    public final void finalize() {
        // The query is released only when this object is collected, so every call() until then
        // reuses it.
        this.query.release();
    }
}
