/*
 * Shared statement without parameters that removes every row of carrier_type;
 * DeleteAllCarrierTypesCallable acquires and releases it.
 */
package app.carrier4;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

public final class DeleteAllCarrierTypesQuery extends SharedSQLiteStatement {
    public DeleteAllCarrierTypesQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM carrier_type";
    }
}
