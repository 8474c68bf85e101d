/*
 * Deletes every passenger row in a single transaction and returns Unit, so CoroutinesRoom can
 * complete the continuation with it.
 */
package app.passenger.db;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteAllPassengersCallable implements Callable {
    public final PassengerDaoImpl dao;

    public DeleteAllPassengersCallable(PassengerDaoImpl passengerDaoImpl) {
        this.dao = passengerDaoImpl;
    }

    @Override
    public Object call() {
        SupportSQLiteStatement acquire = this.dao.deleteAllPassengersStatement.acquire();
        this.dao.db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.dao.db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // A delete that throws leaves the transaction unmarked, so ending it rolls back. The
            // statement is released only after the transaction ends.
            this.dao.db.endTransaction();
            this.dao.deleteAllPassengersStatement.release(acquire);
        }
    }
}
