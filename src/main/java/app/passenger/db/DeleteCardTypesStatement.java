/*
 * Holds the SQL that empties card_type. The DAO stores it in deleteAllCardTypesStatement and
 * reuses it.
 */
package app.passenger.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteCardTypesStatement extends SharedSQLiteStatement {
    public DeleteCardTypesStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM card_type";
    }
}
