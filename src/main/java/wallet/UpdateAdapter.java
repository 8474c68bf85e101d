/*
 * Room adapter that rewrites every column of the wallet_transaction row whose id matches the
 * entity. A constraint violation aborts the statement.
 */
package wallet;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class UpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public UpdateAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        WalletTransaction entity = (WalletTransaction) obj;
        statement.bindLong(1, entity.id);
        String datetime = entity.datetime;
        if (datetime == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, datetime);
        }
        statement.bindLong(3, entity.amount);
        String transactionType = entity.transactionType;
        if (transactionType == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, transactionType);
        }
        // The id is bound twice, as the new value and in the WHERE clause. An entity with id 7
        // therefore updates row 7 and keeps the same key.
        statement.bindLong(5, entity.id);
    }

    @Override
    public final String createQuery() {
        return "UPDATE OR ABORT `wallet_transaction` SET `id` = ?,`datetime` = ?,`amount` = ?,`transaction_type` = ? WHERE `id` = ?";
    }
}
