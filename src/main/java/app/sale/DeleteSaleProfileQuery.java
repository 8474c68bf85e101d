/*
 * Gives Room a shared DELETE for sale_profile that removes every row, because the SQL has no
 * filter or placeholders.
 */
package app.sale;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

public final class DeleteSaleProfileQuery extends SharedSQLiteStatement {
    public DeleteSaleProfileQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM sale_profile";
    }
}
