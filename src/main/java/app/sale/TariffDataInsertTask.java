/*
 * Inserts one Price through the DAO's __insertionAdapterOfSalePrice inside one transaction,
 * returning the Unit singleton.
 */
package app.sale;

import kotlin.Unit;
import java.util.concurrent.Callable;

public final class TariffDataInsertTask implements Callable {
   public final Price price;
   public final SaleDao dao;

   public TariffDataInsertTask(SaleDao dao, Price price) {
      this.price = price;
      this.dao = dao;
   }

   @Override public Object call() {
      this.dao.database.beginTransaction();
      try {
         this.dao.__insertionAdapterOfSalePrice.insert(this.price);
         // Reached only if insert returns, so a failing insert ends the transaction unmarked and
         // its exception propagates.
         this.dao.database.setTransactionSuccessful();
         return Unit.INSTANCE;
      } finally {
         this.dao.database.endTransaction();
      }
   }
}
