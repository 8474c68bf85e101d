package wallet;

import app.base2.BaseDao;

import java.util.ArrayList;

public interface WalletTransactionDao extends BaseDao<WalletTransaction> {
    /**
     * Returns every row of wallet_transaction; the query applies no ordering.
     */
    ArrayList getTransactions();
}
