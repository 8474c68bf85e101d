/*
 * Runs the DAO's statementP once inside a transaction, borrowing it from statementP and returning
 * it afterwards. The result is the Unit singleton.
 */
package app.sale;

import common.Unit;
import db.Statement;
import java.util.concurrent.Callable;

public final class StatementRunnerP implements Callable {
   public final SaleDao dao;

   public StatementRunnerP(SaleDao dao) {
      this.dao = dao;
   }

   @Override public Object call() {
      // Acquire happens before the transaction and outside try, so if it throws there is nothing
      // to end or release.
      Statement statement = this.dao.statementP.acquire();
      this.dao.database.beginTransaction();
      try {
         statement.execute();
         this.dao.database.setTransactionSuccessful();
         return Unit.INSTANCE;
      } finally {
         this.dao.database.endTransaction();
         this.dao.statementP.release(statement);
      }
   }
}
