package app.sale;

import kotlin.Unit;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.concurrent.Callable;

public final class StatementRunnerR implements Callable {
   public final SaleDao dao;

   public StatementRunnerR(SaleDao dao) {
      this.dao = dao;
   }

   @Override public Object call() {
      // A throw from execute skips setTransactionSuccessful, which rolls back, and the statement
      // is still released.
      SupportSQLiteStatement statement = this.dao.statementR.acquire();
      this.dao.database.beginTransaction();
      try {
         statement.execute();
         this.dao.database.setTransactionSuccessful();
         return Unit.INSTANCE;
      } finally {
         this.dao.database.endTransaction();
         this.dao.statementR.release(statement);
      }
   }
}
