/*
 * Deletes one WalletTransaction row through the DAO's delete adapter inside a database
 * transaction. WalletTransactionDao_Impl.search passes it to CoroutinesRoom.execute, and it
 * returns Unit.
 */
package wallet;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteCallable implements Callable {
    public final WalletTransactionDao_Impl this$0;
    public final WalletTransaction value;

    public DeleteCallable(WalletTransactionDao_Impl walletTransactionDao_Impl, WalletTransaction walletTransaction) {
        this.this$0 = walletTransactionDao_Impl;
        this.value = walletTransaction;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        this.this$0.__db.beginTransaction();
        try {
            this.this$0.deleteAdapter.handle(this.value);
            // Marked successful only after handle returns. If handle throws, this step is skipped
            // and endTransaction rolls the delete back.
            this.this$0.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.this$0.__db.endTransaction();
        }
    }
}
