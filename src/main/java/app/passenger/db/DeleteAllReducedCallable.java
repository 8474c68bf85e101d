/*
 * Empties the reduced table through the DAO's shared statement inside one transaction, then
 * returns Unit as the suspend result.
 */
package app.passenger.db;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteAllReducedCallable implements Callable {
    public final PassengerDaoImpl dao;

    public DeleteAllReducedCallable(PassengerDaoImpl passengerDaoImpl) {
        this.dao = passengerDaoImpl;
    }

    @Override
    public Object call() {
        SupportSQLiteStatement acquire = this.dao.deleteAllReducedStatement.acquire();
        this.dao.db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.dao.db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // A failed delete never reaches setTransactionSuccessful, so this rolls it back. The
            // shared statement is then released for reuse.
            this.dao.db.endTransaction();
            this.dao.deleteAllReducedStatement.release(acquire);
        }
    }
}
