/*
 * Supplies a reusable statement that wipes the whole sale_item_description table, because the
 * query binds nothing and filters nothing.
 */
package app.sale;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

public final class DeleteSaleItemDescriptionQuery extends SharedSQLiteStatement {
    public DeleteSaleItemDescriptionQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM sale_item_description";
    }
}
