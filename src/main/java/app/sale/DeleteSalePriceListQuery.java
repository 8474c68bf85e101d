/*
 * Provides Room with a shared DELETE that clears every row of sale_price_list, with no condition
 * or bound values.
 */
package app.sale;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

public final class DeleteSalePriceListQuery extends SharedSQLiteStatement {
    public DeleteSalePriceListQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM sale_price_list";
    }
}
