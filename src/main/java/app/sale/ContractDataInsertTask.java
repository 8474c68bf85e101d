/*
 * Inserts a list of rows through the DAO's contractDataAdapter inside one database transaction, as
 * a Callable that returns the Unit singleton.
 */
package app.sale;

import kotlin.Unit;
import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class ContractDataInsertTask implements Callable {
   public final ArrayList items;
   public final SaleDao dao;

   public ContractDataInsertTask(SaleDao dao, ArrayList items) {
      this.items = items;
      this.dao = dao;
   }

   @Override public Object call() {
      this.dao.database.beginTransaction();
      try {
         this.dao.contractDataAdapter.insert(this.items);
         // Reached only when insert returns normally, so a throwing insert ends the transaction
         // without the success mark and the exception reaches the caller.
         this.dao.database.setTransactionSuccessful();
         return Unit.INSTANCE;
      } finally {
         this.dao.database.endTransaction();
      }
   }
}
