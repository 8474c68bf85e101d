package app.melrerix;

import e2.j0;
import e2.x_2;

public final class MarkSeenAdapter extends j0 {
   public MarkSeenAdapter(x_2 db) {
      super(db);
   }

   public String createQuery() {
      // Every row whose stop_id matches is set. A null stop_id never matches.
      return "update stop_on_route_resources set last_seen = 1 where stop_id = ?";
   }
}
