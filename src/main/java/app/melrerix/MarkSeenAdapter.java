package app.melrerix;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

public final class MarkSeenAdapter extends SharedSQLiteStatement {
   public MarkSeenAdapter(RoomDatabase db) {
      super(db);
   }

   public String createQuery() {
      // Every row whose stop_id matches is set. A null stop_id never matches.
      return "update stop_on_route_resources set last_seen = 1 where stop_id = ?";
   }
}
