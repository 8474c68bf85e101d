/*
 * Callable that Room's Flow runs for LobAttrDaoImpl.observeLobAttrsByCode, turning each cursor row
 * of the shared bound query into a LobAttris and returning a new list per run. The query stays
 * bound for every re-run and goes back to Room's pool when the task is finalized.
 */
package app.db;

import android.database.Cursor;
import app.attributes.LobAttris;
import androidx.room.RoomSQLiteQuery;
import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class QueryLobAttrsTask implements Callable {
    public final LobAttrDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public QueryLobAttrsTask(LobAttrDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final void finalize() {
        statement.release();
    }

    @Override
    public final Object call() {
        Cursor query = androidx.room.util.DBUtil.query(dao.database, statement, false, null);
        try {
            // Columns are looked up by name rather than position, so a missing column throws here
            // and the table's column order does not matter.
            int columnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndex2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "lobCode");
            int columnIndex3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "blobValue");
            int columnIndex4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "mimeType");
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                int id = query.getInt(columnIndex);
                String lobCode = query.isNull(columnIndex2) ? null : query.getString(columnIndex2);
                String blobValue = query.isNull(columnIndex3) ? null : query.getString(columnIndex3);
                // The constructor takes lobCode, blobValue, id, mimeType, an order that differs
                // from the columns, so arguments must stay in this order.
                arrayList.add(new LobAttris(lobCode, blobValue, id, query.isNull(columnIndex4) ? null : query.getString(columnIndex4)));
            }
            return arrayList;
        } finally {
            query.close();
        }
    }
}
