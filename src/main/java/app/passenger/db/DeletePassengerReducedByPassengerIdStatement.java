/*
 * Holds the SQL that removes every passenger_reduced row of one passenger. The caller binds that
 * passenger id to the single placeholder before each run.
 */
package app.passenger.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeletePassengerReducedByPassengerIdStatement extends SharedSQLiteStatement {
    public DeletePassengerReducedByPassengerIdStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM passenger_reduced WHERE passenger_id = ?";
    }
}
