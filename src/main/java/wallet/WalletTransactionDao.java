/*
 * Room DAO contract for wallet_transaction. It adds a blocking read of every row and a suspending
 * search that takes a WalletTransaction.
 */
package wallet;

import app.base2.BaseDao;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;

public interface WalletTransactionDao extends BaseDao<WalletTransaction> {
    ArrayList getTransactions();

    public abstract Object search(final WalletTransaction searchId, final Continuation callback);
}
