/*
 * Supplies Room with a reusable statement that deletes every row of sale_additional_attris, with
 * no WHERE clause and no bound arguments.
 */
package app.sale;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

public final class DeleteSaleAdditionalAttrisQuery extends SharedSQLiteStatement {
    public DeleteSaleAdditionalAttrisQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM sale_additional_attris";
    }
}
