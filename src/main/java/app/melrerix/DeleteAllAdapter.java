/*
 * Shared Room statement removing every row of stop_on_route_resources; it has no parameters to
 * bind.
 */
package app.melrerix;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

public final class DeleteAllAdapter extends SharedSQLiteStatement {
   public DeleteAllAdapter(RoomDatabase db) {
      super(db);
   }

   public String createQuery() {
      return "DELETE FROM stop_on_route_resources";
   }
}
