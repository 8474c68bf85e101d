/*
 * Inserts a list of rows through the DAO's contractDataAdapter within a single transaction and
 * returns the Unit singleton.
 */
package app.sale;

import kotlin.Unit;
import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class TariffDataListInsertTask implements Callable {
   public final ArrayList items;
   public final SaleDao dao;

   public TariffDataListInsertTask(SaleDao dao, ArrayList items) {
      this.items = items;
      this.dao = dao;
   }

   @Override public Object call() {
      this.dao.database.beginTransaction();
      try {
         this.dao.contractDataAdapter.insert(this.items);
         // A throwing insert skips this mark, and finally still ends the transaction before the
         // exception leaves call.
         this.dao.database.setTransactionSuccessful();
         return Unit.INSTANCE;
      } finally {
         this.dao.database.endTransaction();
      }
   }
}
