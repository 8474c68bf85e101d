/*
 * Room insert adapter that writes one RegistryQr as a registry_qr row, binding its four fields in
 * column order, with the flag as 1 or 0.
 */
package app.registry;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class InsertAdapter extends EntityInsertionAdapter {
   public InsertAdapter(RoomDatabase database) {
      super(database);
   }

   @Override
   public final void bind(SupportSQLiteStatement statement, Object item) {
      RegistryQr entity = (RegistryQr) item;
      statement.bindLong(1, entity.id);
      statement.bindLong(2, entity.registryTime);
      statement.bindLong(3, (long) (entity.activeBlockade ? 1 : 0));
      statement.bindLong(4, entity.blockTo);
   }

   @Override
   public final String createQuery() {
      // nullif(?, 0) stores an id of 0 as NULL, and OR REPLACE swaps out an existing conflicting
      // row instead of failing.
      return "INSERT OR REPLACE INTO `registry_qr` (`id`,`registry_time`,`active_blockade`,`block_to`) VALUES (nullif(?, 0),?,?,?)";
   }
}
