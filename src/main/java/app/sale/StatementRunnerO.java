/*
 * Executes the DAO's statementO once in its own transaction and returns the Unit singleton. The
 * statement is borrowed with acquire and given back with release.
 */
package app.sale;

import common.Unit;
import db.Statement;
import java.util.concurrent.Callable;

public final class StatementRunnerO implements Callable {
   public final SaleDao dao;

   public StatementRunnerO(SaleDao dao) {
      this.dao = dao;
   }

   @Override public Object call() {
      Statement statement = this.dao.statementO.acquire();
      this.dao.database.beginTransaction();
      try {
         statement.execute();
         this.dao.database.setTransactionSuccessful();
         return Unit.INSTANCE;
      } finally {
         this.dao.database.endTransaction();
         // Release runs after endTransaction in finally, so the statement is handed back even when
         // execute throws.
         this.dao.statementO.release(statement);
      }
   }
}
