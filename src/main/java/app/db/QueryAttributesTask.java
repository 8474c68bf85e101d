/*
 * Callable that Room's Flow runs for AdditionalAttrDaoImpl.observeByCode: each run executes the
 * shared bound query and maps every cursor row to an AdditionalAttri2, returning a fresh list. The
 * query object is reused across runs and goes back to Room's pool only when the task is finalized.
 */
package app.db;

import android.database.Cursor;
import app.attributes.AdditionalAttri2;
import androidx.room.RoomSQLiteQuery;
import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class QueryAttributesTask implements Callable {

    public final AdditionalAttrDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public QueryAttributesTask(AdditionalAttrDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final void finalize() {
        this.statement.release();
    }

    @Override
    public final Object call() {
        Cursor cursor = androidx.room.util.DBUtil.query(dao.database, this.statement, false, null);
        try {
            // Column indexes are resolved once per run; a missing column throws before any row is
            // read.
            int codeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "code");
            int valueIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "value");
            ArrayList list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                String code = cursor.isNull(codeIndex) ? null : cursor.getString(codeIndex);
                list.add(new AdditionalAttri2(code, cursor.isNull(valueIndex) ? null : cursor.getString(valueIndex)));
            }
            return list;
        } finally {
            cursor.close();
        }
    }
}
