/*
 * Shared statement that sets a carrier's name by id; parameter 1 is the name and parameter 2 the
 * id, as saveName binds them.
 */
package app.carrier4;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

public final class CarrierNameUpdateQuery extends SharedSQLiteStatement {
    public CarrierNameUpdateQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE carrier SET name = ? WHERE id = ?";
    }
}
