/*
 * Writes the given list through the DAO's __insertionAdapterOfContractDependent in a single
 * transaction, returning the Unit singleton when done.
 */
package app.sale;

import kotlin.Unit;
import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class ContractInsertTask implements Callable {
   public final ArrayList items;
   public final SaleDao dao;

   public ContractInsertTask(SaleDao dao, ArrayList items) {
      this.items = items;
      this.dao = dao;
   }

   @Override public Object call() {
      this.dao.database.beginTransaction();
      try {
         this.dao.__insertionAdapterOfContractDependent.insert(this.items);
         // Skipped if insert throws; finally still ends the transaction, which then closes without
         // the success mark.
         this.dao.database.setTransactionSuccessful();
         return Unit.INSTANCE;
      } finally {
         this.dao.database.endTransaction();
      }
   }
}
