/*
 * Gives Room a reusable DELETE that clears every row of sale_contract_description, with no
 * condition and no placeholders to bind.
 */
package app.sale;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

public final class DeleteSaleContractDescriptionQuery extends SharedSQLiteStatement {
    public DeleteSaleContractDescriptionQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM sale_contract_description";
    }
}
