/*
 * Callable that MelreRixDaoImpl.insertAll hands to CoroutinesRoom. It uses the DAO's database and
 * insertion adapter fields to write the whole list.
 */
package app.melrerix;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

// Inserts all resources in a single transaction.
public final class InsertAllCallable implements Callable<Unit> {
   public final List<MelreRixResource> resources;
   public final MelreRixDaoImpl dao;

   public InsertAllCallable(MelreRixDaoImpl dao, ArrayList resources) {
      this.dao = dao;
      this.resources = resources;
   }

   public Unit call() {
      this.dao.__db.beginTransaction();

      Unit result;
      try {
         this.dao.__insertionAdapterOfMelreRixResource.insert(this.resources);
         // Marked successful only after every row is inserted; if insert throws, endTransaction
         // rolls all rows back.
         this.dao.__db.setTransactionSuccessful();
         result = Unit.INSTANCE;
      } finally {
         // Runs on success and failure alike, so the transaction is never left open.
         this.dao.__db.endTransaction();
      }

      return result;
   }
}
