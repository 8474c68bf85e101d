package dbhelper;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Runs several schema statements on one database.
 */
public final class SqlBatch {
    private SqlBatch() {
    }

    /**
     * Executes each statement in the order given; the first that fails stops the rest.
     */
    public static void execute(SupportSQLiteDatabase db, String... statements) {
        for (String statement : statements) {
            db.execSQL(statement);
        }
    }
}
