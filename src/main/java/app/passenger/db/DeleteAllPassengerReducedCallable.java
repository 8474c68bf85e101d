/*
 * Clears the whole passenger_reduced table for a suspend caller. It runs the DAO's shared
 * statement inside one transaction and returns Unit.
 */
package app.passenger.db;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteAllPassengerReducedCallable implements Callable {
    public final PassengerDaoImpl dao;

    public DeleteAllPassengerReducedCallable(PassengerDaoImpl passengerDaoImpl) {
        this.dao = passengerDaoImpl;
    }

    @Override
    public Object call() {
        SupportSQLiteStatement acquire = this.dao.deleteAllPassengerReducedStatement.acquire();
        this.dao.db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.dao.db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // When executeUpdateDelete throws, no success mark is set, so endTransaction undoes
            // the change. Release then returns the statement to the DAO for the next call.
            this.dao.db.endTransaction();
            this.dao.deleteAllPassengerReducedStatement.release(acquire);
        }
    }
}
