/*
 * Provides a shared statement that empties the sale_company table in one call, because it has no
 * filter and no parameters.
 */
package app.sale;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

public final class DeleteSaleCompanyQuery extends SharedSQLiteStatement {
    public DeleteSaleCompanyQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM sale_company";
    }
}
