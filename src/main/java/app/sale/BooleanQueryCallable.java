package app.sale;

import android.database.Cursor;

import e2.f0_2;
import g2.c_2;

import java.util.concurrent.Callable;

/**
 * Reads one boolean from column 0 of the first result row. No row or a NULL value gives null, 0
 * gives false, and any other integer, such as 2, gives true.
 */
public final class BooleanQueryCallable implements Callable {
    public final AppDatabase database;
    public final f0_2 statement;

    public BooleanQueryCallable(AppDatabase database, f0_2 statement) {
        this.database = database;
        this.statement = statement;
    }

    @Override
    public final Object call() {
        Integer value;
        Cursor cursor = c_2.b(database.database, statement);
        // The cursor is closed on every path, including the early return for an empty result.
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
            if (value != null) {
                bool = value.intValue() != 0;
            }
            return bool;
        } finally {
            cursor.close();
        }
    }

    /**
     * statement.n() runs here rather than in call(), so call() can run more than once against the
     * same statement.
     */
    @Override
    public final void finalize() {
        statement.n();
    }
}
