/*
 * Clears the carrier_type table for deleteCarrierTypes: it acquires the DAO's shared delete
 * statement, runs it in one transaction, returns Unit, and releases the statement in finally. It
 * reads database and the query from dao, so it needs a fully built CarrierDaoImpl.
 */
package app.carrier4;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class DeleteAllCarrierTypesCallable implements Callable {
  public final CarrierDaoImpl dao;

  public DeleteAllCarrierTypesCallable(CarrierDaoImpl dao) {
    this.dao = dao;
  }

  @Override
  public final Object call() {
    final SupportSQLiteStatement _stmt = dao.deleteAllCarrierTypesQuery.acquire();
    dao.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      dao.database.setTransactionSuccessful();
      return kotlin.Unit.INSTANCE;
    } finally {
      dao.database.endTransaction();
      dao.deleteAllCarrierTypesQuery.release(_stmt);
    }
  }
}
