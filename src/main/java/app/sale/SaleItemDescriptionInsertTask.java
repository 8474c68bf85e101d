/*
 * Inserts a list of rows through the DAO's __insertionAdapterOfContractToItem within one
 * transaction and returns the Unit singleton.
 */
package app.sale;

import kotlin.Unit;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class SaleItemDescriptionInsertTask implements Callable {
   public final List items;
   public final SaleDao dao;

   public SaleItemDescriptionInsertTask(SaleDao dao, ArrayList items) {
      // The caller's list reference is stored as is, so changes made to it before call runs are
      // what gets inserted.
      this.items = items;
      this.dao = dao;
   }

   @Override public Object call() {
      this.dao.database.beginTransaction();
      try {
         this.dao.__insertionAdapterOfContractToItem.insert(this.items);
         this.dao.database.setTransactionSuccessful();
         return Unit.INSTANCE;
      } finally {
         this.dao.database.endTransaction();
      }
   }
}
