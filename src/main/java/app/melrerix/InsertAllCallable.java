package app.melrerix;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import pc.j_2;

// Inserts all resources in a single transaction.
public final class InsertAllCallable implements Callable<j_2> {
   public final List<MelreRixResource> resources;
   public final MelreRixDaoImpl dao;

   /**
    * Takes a raw ArrayList and stores it without copying, so later changes to that list before
    * call() are still seen.
    */
   public InsertAllCallable(MelreRixDaoImpl dao, ArrayList resources) {
      this.dao = dao;
      this.resources = resources;
   }

   /**
    * m() is reached only when every insert returns normally. j() runs in finally either way, and
    * any exception still propagates.
    */
   public j_2 call() {
      this.dao.__db.c();

      j_2 result;
      try {
         this.dao.__insertionAdapterOfMelreRixResource.insert(this.resources);
         this.dao.__db.m();
         result = j_2.a;
      } finally {
         this.dao.__db.j();
      }

      return result;
   }
}
