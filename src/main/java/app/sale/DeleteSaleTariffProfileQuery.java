/*
 * Supplies a reusable statement that clears every row of sale_tariff_profile, since it carries no
 * WHERE clause and binds no values.
 */
package app.sale;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

public final class DeleteSaleTariffProfileQuery extends SharedSQLiteStatement {
    public DeleteSaleTariffProfileQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM sale_tariff_profile";
    }
}
