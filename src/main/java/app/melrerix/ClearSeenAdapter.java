/*
 * Shared Room statement that resets last_seen to 0 on every stop_on_route_resources row, taking no
 * arguments.
 */
package app.melrerix;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

public final class ClearSeenAdapter extends SharedSQLiteStatement {
   public ClearSeenAdapter(RoomDatabase db) {
      super(db);
   }

   public String createQuery() {
      return "update stop_on_route_resources set last_seen = 0";
   }
}
