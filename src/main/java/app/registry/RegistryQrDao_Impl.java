package app.registry;

import android.database.Cursor;
import android.os.CancellationSignal;

import e2.f0_2;
import e2.f_2;
import e2.x_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import nd.a1_2;

import pc.j_2;

import app.coroutine.context.d_2;

/**
 * Each write runs between database.c() and database.j(), and m() is reached only when the
 * statement did not throw.
 */
public final class RegistryQrDao_Impl implements RegistryQrDao {
   public final x_2 database;
   public final UpdateAdapter updateAdapter;
   public final InsertAdapter insertAdapter;
   public final DeleteOlderThanQuery deleteOlderThanQuery;
   public final DeleteAllQuery deleteAllQuery;

   public RegistryQrDao_Impl(x_2 database) {
      this.database = database;
      this.insertAdapter = new InsertAdapter(database);
      new DeleteAdapter(database);
      this.updateAdapter = new UpdateAdapter(database);
      this.deleteOlderThanQuery = new DeleteOlderThanQuery(database);
      this.deleteAllQuery = new DeleteAllQuery(database);
   }

   @Override
   public final Object getActiveBlockade(boolean activeBlockade, d_2<? super List<RegistryQr>> completion) {
      // One argument slot; the boolean is bound as 1 or 0 to match the stored column.
      f0_2 stmt = f0_2.c(1, "SELECT * FROM registry_qr WHERE active_blockade = ?");
      stmt.G(1, (long) (activeBlockade ? 1 : 0));
      CancellationSignal cts = new CancellationSignal();
      return f_2.c(this.database, cts, new Callable() {
         @Override
         public final Object call() {
            Cursor cursor = g2.c_2.b(RegistryQrDao_Impl.this.database, stmt);
            ArrayList result;
            try {
               int cursorIndexOfId = g2.b_2.a(cursor, "id");
               int cursorIndexOfRegistryTime = g2.b_2.a(cursor, "registry_time");
               int cursorIndexOfActiveBlockade = g2.b_2.a(cursor, "active_blockade");
               int cursorIndexOfBlockTo = g2.b_2.a(cursor, "block_to");
               // Sized to the row count; no matching rows returns an empty list, never null.
               result = new ArrayList<>(cursor.getCount());

               while(cursor.moveToNext()) {
                  long id = cursor.getLong(cursorIndexOfId);
                  long registryTime = cursor.getLong(cursorIndexOfRegistryTime);
                  // Any non-zero stored value reads as true.
                  boolean blockade = cursor.getInt(cursorIndexOfActiveBlockade) != 0;
                  long blockTo = cursor.getLong(cursorIndexOfBlockTo);
                  result.add(new RegistryQr(id, registryTime, blockade, blockTo));
               }
            } finally {
               // stmt.n() runs in finally, once per call, even when reading a row throws.
               cursor.close();
               stmt.n();
            }
            return result;
         }
      }, completion);
   }

   @Override
   public final Object update(RegistryQr item, d_2<? super j_2> completion) {
      return f_2.d(this.database, new Callable() {
         @Override
         public final Object call() {
            RegistryQrDao_Impl.this.database.c();

            try {
               // If handle throws, m() is skipped while j() still runs in finally.
               RegistryQrDao_Impl.this.updateAdapter.handle(item);
               RegistryQrDao_Impl.this.database.m();
               return j_2.a;
            } finally {
               RegistryQrDao_Impl.this.database.j();
            }
         }
      }, completion);
   }

   @Override
   public final Object insert(RegistryQr item, d_2<? super j_2> completion) {
      return f_2.d(this.database, new Callable() {
         @Override
         public final Object call() {
            RegistryQrDao_Impl.this.database.c();

            try {
               RegistryQrDao_Impl.this.insertAdapter.insert(item);
               RegistryQrDao_Impl.this.database.m();
               return j_2.a;
            } finally {
               RegistryQrDao_Impl.this.database.j();
            }
         }
      }, completion);
   }

   @Override
   public final Object deleteAll(d_2<? super j_2> completion) {
      return f_2.d(this.database, new Callable() {
         @Override
         public final Object call() {
            // The shared statement is acquired before c() and released only after j(), even when
            // execution fails.
            j2.f_2 stmt = RegistryQrDao_Impl.this.deleteAllQuery.acquire();
            RegistryQrDao_Impl.this.database.c();

            try {
               stmt.u();
               RegistryQrDao_Impl.this.database.m();
               return j_2.a;
            } finally {
               RegistryQrDao_Impl.this.database.j();
               RegistryQrDao_Impl.this.deleteAllQuery.release(stmt);
            }
         }
      }, completion);
   }

   @Override
   public final a1_2 getAll() {
      // No arguments, so the statement is created with zero slots.
      f0_2 query = f0_2.c(0, "SELECT * FROM registry_qr");
      return f_2.b(this.database, new String[]{"registry_qr"}, new RegistryQrQueryCallable(this, query));
   }

   @Override
   public final Object deleteOlderThan(long registryTime, long blockTo, d_2<? super j_2> completion) {
      return f_2.d(this.database, new Callable() {
         @Override
         public final Object call() {
            j2.f_2 stmt = RegistryQrDao_Impl.this.deleteOlderThanQuery.acquire();
            // Slot 1 is registry_time and slot 2 block_to, in the order of DeleteOlderThanQuery.
            stmt.G(1, registryTime);
            stmt.G(2, blockTo);
            RegistryQrDao_Impl.this.database.c();

            try {
               stmt.u();
               RegistryQrDao_Impl.this.database.m();
               return j_2.a;
            } finally {
               RegistryQrDao_Impl.this.database.j();
               RegistryQrDao_Impl.this.deleteOlderThanQuery.release(stmt);
            }
         }
      }, completion);
   }
}
