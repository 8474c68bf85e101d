/*
 * Executes the DAO's statementQ once inside a transaction and hands the statement back to
 * statementQ. The result is the Unit singleton.
 */
package app.sale;

import common.Unit;
import db.Statement;
import java.util.concurrent.Callable;

public final class StatementRunnerQ implements Callable {
   public final SaleDao dao;

   public StatementRunnerQ(SaleDao dao) {
      this.dao = dao;
   }

   @Override public Object call() {
      Statement statement = this.dao.statementQ.acquire();
      this.dao.database.beginTransaction();
      try {
         statement.execute();
         this.dao.database.setTransactionSuccessful();
         return Unit.INSTANCE;
      } finally {
         // The transaction is ended before the statement is released, and both happen even if
         // execute throws.
         this.dao.database.endTransaction();
         this.dao.statementQ.release(statement);
      }
   }
}
