/*
 * Inserts a list of tariff-to-contract rows through the DAO's tariffToContractAdapter within one
 * transaction and returns the Unit singleton.
 */
package app.sale;

import kotlin.Unit;
import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class TariffToContractInsertTask implements Callable {
   public final ArrayList items;
   public final SaleDao dao;

   public TariffToContractInsertTask(SaleDao dao, ArrayList items) {
      this.items = items;
      this.dao = dao;
   }

   @Override public Object call() {
      this.dao.database.beginTransaction();
      try {
         this.dao.tariffToContractAdapter.insert(this.items);
         // Only reached after insert returns, so a failing insert ends the transaction unmarked
         // and its exception propagates.
         this.dao.database.setTransactionSuccessful();
         return Unit.INSTANCE;
      } finally {
         this.dao.database.endTransaction();
      }
   }
}
