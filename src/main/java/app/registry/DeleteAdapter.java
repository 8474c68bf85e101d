/*
 * Room delete adapter for registry_qr rows, keyed by id alone.
 */
package app.registry;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class DeleteAdapter extends EntityDeletionOrUpdateAdapter {
   public DeleteAdapter(RoomDatabase database) {
      super(database);
   }

   @Override
   public final void bind(SupportSQLiteStatement statement, Object item) {
      // Only the id is bound, so any RegistryQr with that id deletes the same row, whatever its
      // other fields hold.
      statement.bindLong(1, ((RegistryQr) item).id);
   }

   @Override
   public final String createQuery() {
      return "DELETE FROM `registry_qr` WHERE `id` = ?";
   }
}
