/*
 * Runs the DAO's statementR once within a transaction, borrowing the statement via acquire and
 * giving it back via release.
 */
package app.sale;

import common.Unit;
import db.Statement;
import java.util.concurrent.Callable;

public final class StatementRunnerR implements Callable {
   public final SaleDao dao;

   public StatementRunnerR(SaleDao dao) {
      this.dao = dao;
   }

   @Override public Object call() {
      Statement statement = this.dao.statementR.acquire();
      this.dao.database.beginTransaction();
      try {
         statement.execute();
         // Marked successful only after execute returns, so a throwing execute leaves the
         // transaction unmarked when finally ends it.
         this.dao.database.setTransactionSuccessful();
         return Unit.INSTANCE;
      } finally {
         this.dao.database.endTransaction();
         this.dao.statementR.release(statement);
      }
   }
}
