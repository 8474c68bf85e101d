/*
 * Shared Room delete statement that removes a row only when its registry_time and its block_to are
 * both below the two bound limits.
 */
package app.registry;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

public final class DeleteOlderThanQuery extends SharedSQLiteStatement {
   public DeleteOlderThanQuery(RoomDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      return "DELETE FROM registry_qr WHERE registry_time < ? AND block_to < ?";
   }
}
