package app.lorvezo;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

/**
 * Task reading the claim draft with id 0
 */
public final class LorveZoQueryTask implements Callable {

    // DAO whose database is queried
    public final LorveZoDaoImpl dao;
    /**
     * Owned by this task and kept across calls; released only in finalize.
     */
    public final RoomSQLiteQuery statement;

    /**
     * @param dao LorveZoDaoImpl constructor to query data from database by specified criteria
     * @param statement Prepared SQL statement with specified column field name
     */
    public LorveZoQueryTask(LorveZoDaoImpl dao,
                               RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }


    /**
     * Reads the first row of the query as a {@link LorveZo}, or null if there is none
     */
    @Override
    public final Object call() {
        Cursor cursor = DBUtil.query(dao.database, statement, false, null);
        try {
            // Indexes are looked up by name, so column order in SELECT * does not matter.
            int columnIndexOfClaimId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int columnIndexOfContent = CursorUtil.getColumnIndexOrThrow(cursor, "content");
            int columnIndexOfRequestId = CursorUtil.getColumnIndexOrThrow(cursor, "requestId");
            int columnIndexOfPrevRequestId = CursorUtil.getColumnIndexOrThrow(cursor, "prevRequestId");
            int columnIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(cursor, "deviceId");
            LorveZo result = null;
            // Only the first row is read; an empty result returns null.
            if (cursor.moveToFirst()) {
                // Obtain the data from the cursor and store
                // as a LorveZo object at the specified index
                int claimId = cursor.getInt(columnIndexOfClaimId);
                String content = cursor.isNull(columnIndexOfContent) ?
                        null : cursor.getString(columnIndexOfContent);
                String requestId = cursor.isNull(columnIndexOfRequestId) ?
                        null : cursor.getString(columnIndexOfRequestId);
                String prevRequestId = cursor.isNull(columnIndexOfPrevRequestId) ?
                        null : cursor.getString(columnIndexOfPrevRequestId);
                String deviceId = cursor.isNull(columnIndexOfDeviceId) ?
                        null : cursor.getString(columnIndexOfDeviceId);
                // A NULL content column reaches the constructor's content check as null.
                result = new LorveZo(claimId, content, requestId, prevRequestId, deviceId);
            }
            return result;
        } finally {
            // Only the cursor is closed here; the query stays usable for the next call when the
            // table changes.
            cursor.close();
        }
    }

    /**
     * Releases the query when this task is collected
     */
    @Override
    public final void finalize() {
        statement.release();
    }
}
