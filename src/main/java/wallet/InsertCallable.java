/*
 * Inserts one WalletTransaction through the DAO's insert adapter inside a database transaction.
 * WalletTransactionDao_Impl.insert runs it through CoroutinesRoom.execute.
 */
package wallet;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class InsertCallable implements Callable {
    public final WalletTransactionDao_Impl this$0;
    public final WalletTransaction value;

    public InsertCallable(WalletTransactionDao_Impl walletTransactionDao_Impl, WalletTransaction walletTransaction) {
        this.this$0 = walletTransactionDao_Impl;
        this.value = walletTransaction;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        this.this$0.__db.beginTransaction();
        try {
            this.this$0.insertAdapter.insert(this.value);
            // Reached only if insert returns normally. On an exception, endTransaction runs
            // without this call and the insert is rolled back.
            this.this$0.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.this$0.__db.endTransaction();
        }
    }
}
