/*
 * Runs a prepared Room query and turns the first column of its first row into a Boolean. The
 * result is null when there are no rows or that column is NULL, true for any non-zero integer and
 * false for zero. The cursor is closed on every path, while the statement outlives each call.
 */
package app.sale;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class BooleanQueryCallable implements Callable {
    public final SaleDao database;
    public final RoomSQLiteQuery statement;

    public BooleanQueryCallable(SaleDao database, RoomSQLiteQuery statement) {
        this.database = database;
        this.statement = statement;
    }

    @Override
    public final Object call() {
        Integer value;
        Cursor cursor = DBUtil.query(database.database, statement, false, null);
        try {
            Boolean bool = null;
            if (!cursor.moveToFirst()) {
                return null;
            }
            if (cursor.isNull(0)) {
                value = null;
            } else {
                value = Integer.valueOf(cursor.getInt(0));
            }
            // Example: a stored 5 gives true, and a stored 0 gives false.
            if (value != null) {
                bool = value.intValue() != 0;
            }
            return bool;
        } finally {
            cursor.close();
        }
    }

    /**
     * statement.release() runs here rather than in call(), so call() can run more than once against the
     * same statement.
     */
    @Override
    public final void finalize() {
        statement.release();
    }
}
