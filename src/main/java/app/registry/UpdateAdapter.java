/*
 * Room update adapter that rewrites all four columns of the registry_qr row whose id matches the
 * entity's id.
 */
package app.registry;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class UpdateAdapter extends EntityDeletionOrUpdateAdapter {
   public UpdateAdapter(RoomDatabase database) {
      super(database);
   }

   @Override
   public final void bind(SupportSQLiteStatement statement, Object item) {
      RegistryQr entity = (RegistryQr) item;
      statement.bindLong(1, entity.id);
      statement.bindLong(2, entity.registryTime);
      statement.bindLong(3, (long) (entity.activeBlockade ? 1 : 0));
      statement.bindLong(4, entity.blockTo);
      // The fifth slot feeds WHERE id = ? and the first sets id to the same value, so this update
      // never changes a row's id.
      statement.bindLong(5, entity.id);
   }

   @Override
   public final String createQuery() {
      return "UPDATE OR ABORT `registry_qr` SET `id` = ?,`registry_time` = ?,`active_blockade` = ?,`block_to` = ? WHERE `id` = ?";
   }
}
