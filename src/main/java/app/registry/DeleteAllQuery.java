/*
 * Shared Room statement with no parameters that removes every registry_qr row;
 * RegistryQrDao_Impl.deleteAll acquires and releases it around each run.
 */
package app.registry;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

public final class DeleteAllQuery extends SharedSQLiteStatement {
   public DeleteAllQuery(RoomDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      return "DELETE FROM registry_qr";
   }
}
