package app.db;

import android.database.Cursor;
import app.attributes.LobAttris;
import e2.f0_2;
import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class QueryLobAttrsTask implements Callable {
    public final LobAttrDaoImpl dao;
    public final f0_2 statement;

    public QueryLobAttrsTask(LobAttrDaoImpl dao, f0_2 statement) {
        this.dao = dao;
        this.statement = statement;
    }

    /**
     * The statement is handed to n only when this task is finalized, so call can be repeated.
     */
    @Override
    public final void finalize() {
        statement.n();
    }

    @Override
    public final Object call() {
        // The cursor is closed in finally, even if building a row throws.
        Cursor query = g2.c_2.b(dao.database, statement);
        try {
            // Columns are looked up by name, so the column order of SELECT * does not matter.
            int columnIndex = g2.b_2.a(query, "id");
            int columnIndex2 = g2.b_2.a(query, "lobCode");
            int columnIndex3 = g2.b_2.a(query, "blobValue");
            int columnIndex4 = g2.b_2.a(query, "mimeType");
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                int id = query.getInt(columnIndex);
                String lobCode = query.isNull(columnIndex2) ? null : query.getString(columnIndex2);
                String blobValue = query.isNull(columnIndex3) ? null : query.getString(columnIndex3);
                // The constructor takes lobCode, blobValue, id, mimeType in that order, which is
                // not the column order.
                arrayList.add(new LobAttris(lobCode, blobValue, id, query.isNull(columnIndex4) ? null : query.getString(columnIndex4)));
            }
            return arrayList;
        } finally {
            query.close();
        }
    }
}
