/*
 * Reads every TicketTimer row for the DAO's Flow. Each call runs the held query, maps each cursor
 * row to a TicketTimer and returns the list. The query object is released only when this callable
 * is finalized.
 */
package app.data.ticket;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class TicketTimerQueryCallable implements Callable {
    public final TicketTimerDao_Impl dao;
    public final RoomSQLiteQuery statement;

    /**
     * The Flow may call this callable many times, so the query is kept for the callable's whole
     * life and released here rather than after each call.
     */
    @Override
    public final void finalize() {
        this.statement.release();
    }

    public TicketTimerQueryCallable(TicketTimerDao_Impl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final Object call() {
        Cursor cursor = androidx.room.util.DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            // Columns are found by name, and a missing one throws, so the mapping does not depend
            // on the column order of SELECT *.
            int idIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int validToIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "validTo");
            int dynamicIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isDynamicTravel");
            // Presized to the row count; an empty table yields an empty list.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // A NULL id or validTo is passed on as null, which the TicketTimer constructor's
                // checks reject by throwing; the flag is true for any non-zero integer.
                arrayList.add(new TicketTimer(cursor.isNull(idIndex) ? null : cursor.getString(idIndex), cursor.isNull(validToIndex) ? null : cursor.getString(validToIndex), cursor.getInt(dynamicIndex) != 0));
            }
            return arrayList;
        } finally {
            // Closing in finally frees the cursor even when mapping throws.
            cursor.close();
        }
    }
}
