/*
 * Executes the DAO's statementS once inside a transaction and returns the Unit singleton. The
 * statement is returned to statementS afterwards.
 */
package app.sale;

import common.Unit;
import db.Statement;
import java.util.concurrent.Callable;

public final class StatementRunnerS implements Callable {
   public final SaleDao dao;

   public StatementRunnerS(SaleDao dao) {
      this.dao = dao;
   }

   @Override public Object call() {
      Statement statement = this.dao.statementS.acquire();
      this.dao.database.beginTransaction();
      try {
         statement.execute();
         this.dao.database.setTransactionSuccessful();
         return Unit.INSTANCE;
      } finally {
         this.dao.database.endTransaction();
         // Release sits in finally after endTransaction, so every acquired statement is handed
         // back, including when execute throws.
         this.dao.statementS.release(statement);
      }
   }
}
