/*
 * Supplies the SQL that deletes every passenger_reduced row. The DAO creates it once and reuses
 * its compiled form.
 */
package app.passenger.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAllPassengerReducedStatement extends SharedSQLiteStatement {
    public DeleteAllPassengerReducedStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM passenger_reduced";
    }
}
