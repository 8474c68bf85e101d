/*
 * Borrows a shared statement from SaleDao and runs it without binding any arguments. The statement
 * is acquired before the transaction begins, and the finally block ends the transaction before
 * releasing the statement, so the statement is handed back even when the update throws.
 */
package app.sale;

import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

/**
 * Runs the __preparedStmtOfClearCurrentOffers statement from SaleDao in its own transaction and returns Unit.
 */
@SuppressWarnings("ALL")
public final class DeleteAdditionalAttrisTask extends Object implements Callable<Unit> {
  public DeleteAdditionalAttrisTask(SaleDao database) {
    this.database = database;
  }

  public final SaleDao database;

  @Override
  public Unit call() {
    final SupportSQLiteStatement _stmt = this.database.__preparedStmtOfClearCurrentOffers.acquire();
    this.database.database.beginTransaction();
    try {
      // If this throws, setTransactionSuccessful is skipped, so endTransaction rolls the change
      // back.
      _stmt.executeUpdateDelete();
      this.database.database.setTransactionSuccessful();
      return Unit.INSTANCE;
    }
    finally {
      this.database.database.endTransaction();
      this.database.__preparedStmtOfClearCurrentOffers.release(_stmt);
    }
  }
}
