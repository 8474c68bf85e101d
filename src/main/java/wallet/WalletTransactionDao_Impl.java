/*
 * Room DAO for wallet_transaction; its adapters and callables all share one RoomDatabase.
 * getTransactions runs a blocking SELECT and turns each cursor row into a WalletTransaction.
 * insert and search wrap InsertCallable and DeleteCallable in CoroutinesRoom.execute, which
 * suspends the caller until that work ends; search therefore deletes the given row. update runs
 * blocking in its own transaction, through an UpdateAdapter created on first use.
 */
package wallet;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;

public final class WalletTransactionDao_Impl implements WalletTransactionDao {
    public final RoomDatabase __db;
    public final InsertionAdapter insertAdapter;
    public final DeletionAdapter deleteAdapter;

    public WalletTransactionDao_Impl(RoomDatabase database) {
        this.__db = database;
        this.insertAdapter = new InsertionAdapter(database);
        this.deleteAdapter = new DeletionAdapter(database);
        new UpdateAdapter(database);
    }

    @Override // wallet.WalletTransactionDao
    public final ArrayList getTransactions() {
        // Takes no bind arguments. The query object comes from Room's pool and is returned to it
        // in the finally block.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM wallet_transaction", 0);
        // Room throws here if this blocking read is made from inside a suspending transaction.
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            // Each lookup throws if its column is missing, before any row is read.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int datetimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "datetime");
            int amountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "amount");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "transaction_type");
            // Sized to the row count, so adding rows never regrows the list. An empty table yields
            // an empty list.
            ArrayList list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                int id = cursor.getInt(idIndex);
                String datetime = cursor.isNull(datetimeIndex) ? null : cursor.getString(datetimeIndex);
                int amount = cursor.getInt(amountIndex);
                String transactionType = cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex);
                list.add(new WalletTransaction(id, amount, datetime, transactionType));
            }
            return list;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public final Object insert(WalletTransaction obj, Continuation continuation) {
        WalletTransaction walletTransaction = (WalletTransaction) obj;
        // The true flag tells Room to treat this call as transactional when it dispatches the
        // callable.
        return CoroutinesRoom.execute(this.__db, true, new InsertCallable(this, walletTransaction), continuation);
    }

    @Override
    public final Object search(WalletTransaction walletTransaction, Continuation suspendLambda) {
        // Runs DeleteCallable, so this call removes the row whose id matches the argument.
        return CoroutinesRoom.execute(this.__db, true, new DeleteCallable(this, walletTransaction), suspendLambda);
    }

    /** Made on the first update; Room keeps one per DAO. */
    private UpdateAdapter updateAdapter;

    @Override
    public final void update(WalletTransaction data) {
        if (this.updateAdapter == null) {
            this.updateAdapter = new UpdateAdapter(this.__db);
        }
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // handle runs the UPDATE bound from data. If it throws, setTransactionSuccessful is
            // skipped and endTransaction rolls the change back.
            this.updateAdapter.handle(data);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }
}
