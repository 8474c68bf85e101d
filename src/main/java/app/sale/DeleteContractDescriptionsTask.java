/*
 * Borrows the contract-items statement from SaleDao and runs it with no bound arguments. It
 * acquires the statement before beginning the transaction, and the finally block ends the
 * transaction and then releases the statement whether the update succeeds or throws.
 */
package app.sale;

import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

/**
 * Runs the __preparedStmtOfClearContractItems statement from SaleDao inside one transaction and returns Unit.
 */
@SuppressWarnings("ALL")
public final class DeleteContractDescriptionsTask extends Object implements Callable<Unit> {
  public DeleteContractDescriptionsTask(SaleDao database) {
    this.database = database;
  }

  public final SaleDao database;

  @Override
  public Unit call() {
    final SupportSQLiteStatement _stmt = this.database.__preparedStmtOfClearContractItems.acquire();
    this.database.database.beginTransaction();
    try {
      // An exception here skips setTransactionSuccessful, so endTransaction rolls the change back.
      _stmt.executeUpdateDelete();
      this.database.database.setTransactionSuccessful();
      return Unit.INSTANCE;
    }
    finally {
      this.database.database.endTransaction();
      this.database.__preparedStmtOfClearContractItems.release(_stmt);
    }
  }
}
