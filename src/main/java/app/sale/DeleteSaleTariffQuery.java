/*
 * Provides a shared DELETE that removes all rows of sale_tariff, with no condition and nothing to
 * bind.
 */
package app.sale;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

public final class DeleteSaleTariffQuery extends SharedSQLiteStatement {
    public DeleteSaleTariffQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM sale_tariff";
    }
}
