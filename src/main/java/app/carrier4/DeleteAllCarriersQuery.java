/*
 * Shared statement without parameters that removes every row of carrier; deleteAllCarriers
 * acquires it and releases it after its transaction.
 */
package app.carrier4;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

public final class DeleteAllCarriersQuery extends SharedSQLiteStatement {
    public DeleteAllCarriersQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM carrier";
    }
}
