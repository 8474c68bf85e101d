/*
 * Maps the whole registry_qr result set to RegistryQr objects for the Flow that getAll returns;
 * Room calls it again after each table change, reusing the same query object and the DAO's
 * database.
 */
package app.registry;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * call() closes its cursor each time but leaves statement.release() to finalize, so call() can run more
 * than once on the same statement.
 */
public final class RegistryQrQueryCallable implements Callable {
   public final RoomSQLiteQuery statement;
   public final RegistryQrDao_Impl dao;

   public RegistryQrQueryCallable(RegistryQrDao_Impl dao, RoomSQLiteQuery statement) {
      this.dao = dao;
      this.statement = statement;
   }

   @Override
   public final Object call() {
      // false asks for no copied cursor, and null means this query cannot be cancelled.
      Cursor cursor = androidx.room.util.DBUtil.query(dao.database, statement, false, null);
      ArrayList result;
      try {
         // Indexes are looked up again on every run, and a missing column throws
         // IllegalArgumentException.
         int cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
         int cursorIndexOfRegistryTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "registry_time");
         int cursorIndexOfActiveBlockade = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "active_blockade");
         int cursorIndexOfBlockTo = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "block_to");
         result = new ArrayList<>(cursor.getCount());

         while(cursor.moveToNext()) {
            long id = cursor.getLong(cursorIndexOfId);
            long registryTime = cursor.getLong(cursorIndexOfRegistryTime);
            // Nonzero values read as true, matching the 1 or 0 that the adapters write.
            boolean activeBlockade = cursor.getInt(cursorIndexOfActiveBlockade) != 0;
            long blockTo = cursor.getLong(cursorIndexOfBlockTo);
            result.add(new RegistryQr(id, registryTime, activeBlockade, blockTo));
         }
      } finally {
         cursor.close();
      }
      // An empty table yields an empty list.
      return result;
   }

   // The query is released once this callable is collected
   @Override
   public final void finalize() {
      statement.release();
   }
}
