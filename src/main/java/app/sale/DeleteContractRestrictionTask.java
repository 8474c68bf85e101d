/*
 * Runs SaleDao's priceItemWriter statement with no bound arguments inside one transaction and
 * returns Unit. The statement is released in the finally block after the transaction ends, on
 * success and on failure.
 */
package app.sale;

import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

@SuppressWarnings("ALL")
public final class DeleteContractRestrictionTask extends Object implements Callable<Unit> {
  public DeleteContractRestrictionTask(SaleDao database) {
    this.database = database;
  }

  public final SaleDao database;

  @Override
  public Unit call() {
    final SupportSQLiteStatement _stmt = this.database.priceItemWriter.acquire();
    this.database.database.beginTransaction();
    try {
      // An exception here skips setTransactionSuccessful, so endTransaction rolls the change back.
      _stmt.executeUpdateDelete();
      this.database.database.setTransactionSuccessful();
      return Unit.INSTANCE;
    }
    finally {
      this.database.database.endTransaction();
      this.database.priceItemWriter.release(_stmt);
    }
  }
}
