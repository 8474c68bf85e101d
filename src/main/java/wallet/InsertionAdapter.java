/*
 * Room adapter that writes a WalletTransaction into wallet_transaction, replacing any row that
 * conflicts on a unique key. bind fills the four placeholders in column order.
 */
package wallet;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class InsertionAdapter extends EntityInsertionAdapter {
    public InsertionAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        WalletTransaction walletTransaction = (WalletTransaction) obj;
        // Because the query wraps this placeholder in nullif(?, 0), an id of 0 is written as NULL
        // rather than 0.
        statement.bindLong(1, walletTransaction.id);
        String datetime = walletTransaction.datetime;
        // A null string is bound as SQL NULL instead of being passed to bindString.
        if (datetime == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, datetime);
        }
        statement.bindLong(3, walletTransaction.amount);
        String transactionType = walletTransaction.transactionType;
        if (transactionType == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, transactionType);
        }
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `wallet_transaction` (`id`,`datetime`,`amount`,`transaction_type`) VALUES (nullif(?, 0),?,?,?)";
    }
}
