/*
 * Holds a reusable statement that empties the sale_price table completely, with no WHERE clause
 * and no arguments.
 */
package app.sale;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

public final class DeleteSalePriceQuery extends SharedSQLiteStatement {
    public DeleteSalePriceQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM sale_price";
    }
}
