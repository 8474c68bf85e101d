/*
 * Supplies the SQL that deletes all rows of reduced. One instance lives in the DAO and is reused.
 */
package app.passenger.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAllReducedStatement extends SharedSQLiteStatement {
    public DeleteAllReducedStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM reduced";
    }
}
