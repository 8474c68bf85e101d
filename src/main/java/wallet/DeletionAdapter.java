/*
 * Room adapter that deletes a wallet_transaction row by id. bind fills the query's only
 * placeholder with the entity's id.
 */
package wallet;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class DeletionAdapter extends EntityDeletionOrUpdateAdapter {
    public DeletionAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        statement.bindLong(1, ((WalletTransaction) obj).id);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `wallet_transaction` WHERE `id` = ?";
    }
}
