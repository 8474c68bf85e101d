/*
 * Holds a shared statement that removes all rows from sale_contracts_with_depends, since the SQL
 * has no WHERE clause or arguments.
 */
package app.sale;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

public final class DeleteSaleContractsWithDependsQuery extends SharedSQLiteStatement {
    public DeleteSaleContractsWithDependsQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM sale_contracts_with_depends";
    }
}
