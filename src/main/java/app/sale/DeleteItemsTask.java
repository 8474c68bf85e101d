/*
 * Borrows the contract-to-items statement from SaleDao and runs it with no bound arguments. The
 * statement is acquired before the transaction begins, and the finally block ends the transaction
 * before releasing the statement, so it is returned on every path.
 */
package app.sale;

import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

/**
 * Runs the __preparedStmtOfClearContractToItems statement from SaleDao inside one transaction and returns Unit.
 */
@SuppressWarnings("ALL")
public final class DeleteItemsTask extends Object implements Callable<Unit> {
  public DeleteItemsTask(SaleDao database) {
    this.database = database;
  }

  public final SaleDao database;

  @Override
  public Unit call() {
    final SupportSQLiteStatement _stmt = this.database.__preparedStmtOfClearContractToItems.acquire();
    this.database.database.beginTransaction();
    try {
      // An exception here skips setTransactionSuccessful, so endTransaction rolls the change back.
      _stmt.executeUpdateDelete();
      this.database.database.setTransactionSuccessful();
      return Unit.INSTANCE;
    }
    finally {
      this.database.database.endTransaction();
      this.database.__preparedStmtOfClearContractToItems.release(_stmt);
    }
  }
}
