/*
 * Implements RegistryQrDao over registry_qr with Room's runtime helpers. Suspending calls hand a
 * Callable to CoroutinesRoom.execute, which runs it on Room's executor and resumes the caller's
 * continuation with the result; writes pass true and reads pass false. Reads map rows to
 * RegistryQr by column name, and getAll returns a Flow that re-runs its query when registry_qr
 * changes. The adapters and shared statements are built once per DAO and reused on every call.
 */
package app.registry;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomSQLiteQuery;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

/**
 * Each write runs between database.beginTransaction() and database.endTransaction(), and setTransactionSuccessful() is reached only when the
 * statement did not throw.
 */
public final class RegistryQrDao_Impl implements RegistryQrDao {
   public final RoomDatabase database;
   public final UpdateAdapter updateAdapter;
   public final InsertAdapter insertAdapter;
   public final DeleteOlderThanQuery deleteOlderThanQuery;
   public final DeleteAllQuery deleteAllQuery;

   public RegistryQrDao_Impl(RoomDatabase database) {
      this.database = database;
      this.insertAdapter = new InsertAdapter(database);
      new DeleteAdapter(database);
      this.updateAdapter = new UpdateAdapter(database);
      this.deleteOlderThanQuery = new DeleteOlderThanQuery(database);
      this.deleteAllQuery = new DeleteAllQuery(database);
   }

   @Override
   public final Object getActiveBlockade(boolean activeBlockade, Continuation<? super List<RegistryQr>> completion) {
      // Acquired from Room's pool and bound on the caller's thread before the work is queued; the
      // Callable captures it.
      RoomSQLiteQuery stmt = RoomSQLiteQuery.acquire("SELECT * FROM registry_qr WHERE active_blockade = ?", 1);
      // true binds 1 and false binds 0, the encoding that InsertAdapter and UpdateAdapter write.
      stmt.bindLong(1, (long) (activeBlockade ? 1 : 0));
      CancellationSignal cts = new CancellationSignal();
      // false runs the read outside a transaction; CoroutinesRoom cancels cts if the awaiting
      // coroutine is cancelled.
      return CoroutinesRoom.execute(this.database, false, cts, new Callable() {
         @Override
         public final Object call() {
            Cursor cursor = androidx.room.util.DBUtil.query(RegistryQrDao_Impl.this.database, stmt, false, null);
            ArrayList result;
            try {
               // Columns are looked up by name, so a missing column throws rather than reading the
               // wrong index.
               int cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
               int cursorIndexOfRegistryTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "registry_time");
               int cursorIndexOfActiveBlockade = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "active_blockade");
               int cursorIndexOfBlockTo = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "block_to");
               // Sized to the row count; no matching rows yield an empty list, never null.
               result = new ArrayList<>(cursor.getCount());

               while(cursor.moveToNext()) {
                  long id = cursor.getLong(cursorIndexOfId);
                  long registryTime = cursor.getLong(cursorIndexOfRegistryTime);
                  // Any nonzero stored value reads as true.
                  boolean blockade = cursor.getInt(cursorIndexOfActiveBlockade) != 0;
                  long blockTo = cursor.getLong(cursorIndexOfBlockTo);
                  result.add(new RegistryQr(id, registryTime, blockade, blockTo));
               }
            } finally {
               // stmt.release() runs in finally, once per call, even when reading a row throws.
               cursor.close();
               stmt.release();
            }
            return result;
         }
      }, completion);
   }

   @Override
   public final Object update(RegistryQr item, Continuation<? super Unit> completion) {
      return CoroutinesRoom.execute(this.database, true, new Callable() {
         @Override
         public final Object call() {
            RegistryQrDao_Impl.this.database.beginTransaction();

            try {
               // Runs the UPDATE for the item's id; if no row has that id, nothing changes and no
               // error is raised.
               RegistryQrDao_Impl.this.updateAdapter.handle(item);
               RegistryQrDao_Impl.this.database.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               RegistryQrDao_Impl.this.database.endTransaction();
            }
         }
      }, completion);
   }

   @Override
   public final Object insert(RegistryQr item, Continuation<? super Unit> completion) {
      return CoroutinesRoom.execute(this.database, true, new Callable() {
         @Override
         public final Object call() {
            RegistryQrDao_Impl.this.database.beginTransaction();

            try {
               // An id of 0 becomes NULL in InsertAdapter's SQL, and an existing row with the same
               // id is replaced rather than rejected.
               RegistryQrDao_Impl.this.insertAdapter.insert(item);
               RegistryQrDao_Impl.this.database.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               RegistryQrDao_Impl.this.database.endTransaction();
            }
         }
      }, completion);
   }

   @Override
   public final Object deleteAll(Continuation<? super Unit> completion) {
      return CoroutinesRoom.execute(this.database, true, new Callable() {
         @Override
         public final Object call() {
            // Acquired before the transaction begins and returned only after endTransaction, so
            // the shared statement is never handed back while it is in use.
            androidx.sqlite.db.SupportSQLiteStatement stmt = RegistryQrDao_Impl.this.deleteAllQuery.acquire();
            RegistryQrDao_Impl.this.database.beginTransaction();

            try {
               stmt.executeUpdateDelete();
               RegistryQrDao_Impl.this.database.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               RegistryQrDao_Impl.this.database.endTransaction();
               RegistryQrDao_Impl.this.deleteAllQuery.release(stmt);
            }
         }
      }, completion);
   }

   @Override
   public final Flow getAll() {
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM registry_qr", 0);
      // The Flow watches registry_qr and calls the callable again after each change, emitting a
      // fresh list each time.
      return CoroutinesRoom.createFlow(this.database, false, new String[]{"registry_qr"}, new RegistryQrQueryCallable(this, query));
   }

   @Override
   public final Object deleteOlderThan(long registryTime, long blockTo, Continuation<? super Unit> completion) {
      return CoroutinesRoom.execute(this.database, true, new Callable() {
         @Override
         public final Object call() {
            androidx.sqlite.db.SupportSQLiteStatement stmt = RegistryQrDao_Impl.this.deleteOlderThanQuery.acquire();
            // Slot 1 is the registry_time limit and slot 2 the block_to limit; for (100, 200) a
            // row with 50 and 150 is deleted, while one with 50 and 250 stays.
            stmt.bindLong(1, registryTime);
            stmt.bindLong(2, blockTo);
            RegistryQrDao_Impl.this.database.beginTransaction();

            try {
               stmt.executeUpdateDelete();
               RegistryQrDao_Impl.this.database.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               RegistryQrDao_Impl.this.database.endTransaction();
               RegistryQrDao_Impl.this.deleteOlderThanQuery.release(stmt);
            }
         }
      }, completion);
   }

   /**
    * BaseDao update: rewrites the row of the item through the update adapter, on the caller's
    * thread, in one transaction.
    */
   @Override
   public final void update(RegistryQr item) {
      // Blocking variant: it fails fast when called from within a suspending Room transaction.
      this.database.assertNotSuspendingTransaction();
      this.database.beginTransaction();
      try {
         this.updateAdapter.handle(item);
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }
   }
}
