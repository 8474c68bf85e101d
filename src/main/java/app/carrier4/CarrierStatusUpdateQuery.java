/*
 * Shared statement that sets a carrier's status by id; parameter 1 is the status and parameter 2
 * the id.
 */
package app.carrier4;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

public final class CarrierStatusUpdateQuery extends SharedSQLiteStatement {
    public CarrierStatusUpdateQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE carrier SET status = ? WHERE id = ?";
    }
}
