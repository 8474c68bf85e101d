/*
 * Inserts one Company through the DAO's companyAdapter inside a single transaction, returning the
 * Unit singleton.
 */
package app.sale;

import kotlin.Unit;
import java.util.concurrent.Callable;

public final class TariffProfileInsertTask implements Callable {
   public final Company company;
   public final SaleDao dao;

   public TariffProfileInsertTask(SaleDao dao, Company company) {
      this.company = company;
      this.dao = dao;
   }

   @Override public Object call() {
      this.dao.database.beginTransaction();
      try {
         this.dao.companyAdapter.insert(this.company);
         // Skipped when insert throws, so the transaction closes in finally without the success
         // mark.
         this.dao.database.setTransactionSuccessful();
         return Unit.INSTANCE;
      } finally {
         this.dao.database.endTransaction();
      }
   }
}
