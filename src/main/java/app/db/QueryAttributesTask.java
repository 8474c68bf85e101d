package app.db;

import android.database.Cursor;
import app.attributes.AdditionalAttri2;
import e2.f0_2;
import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class QueryAttributesTask implements Callable {

    public final AdditionalAttrDaoImpl dao;
    public final f0_2 statement;

    public QueryAttributesTask(AdditionalAttrDaoImpl dao, f0_2 statement) {
        this.dao = dao;
        this.statement = statement;
    }

    /**
     * The statement is handed to n only when this task is finalized, so call can run more than
     * once with it.
     */
    @Override
    public final void finalize() {
        this.statement.n();
    }

    @Override
    public final Object call() {
        // The cursor is closed in finally, even if reading a row throws.
        Cursor cursor = g2.c_2.b(dao.database, this.statement);
        try {
            // Columns are looked up by name, so the column order of SELECT * does not matter.
            int codeIndex = g2.b_2.a(cursor, "code");
            int valueIndex = g2.b_2.a(cursor, "value");
            ArrayList list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // NULL columns become null fields, not empty strings.
                String code = cursor.isNull(codeIndex) ? null : cursor.getString(codeIndex);
                list.add(new AdditionalAttri2(code, cursor.isNull(valueIndex) ? null : cursor.getString(valueIndex)));
            }
            return list;
        } finally {
            cursor.close();
        }
    }
}
