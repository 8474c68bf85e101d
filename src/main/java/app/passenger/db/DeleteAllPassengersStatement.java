/*
 * Holds the SQL that empties the passenger table. The DAO keeps one instance and reuses the
 * compiled statement.
 */
package app.passenger.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAllPassengersStatement extends SharedSQLiteStatement {
    public DeleteAllPassengersStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM passenger";
    }
}
