package app.melrerix;

import e2.j0;
import e2.x_2;

public final class ClearSeenAdapter extends j0 {
   public ClearSeenAdapter(x_2 db) {
      super(db);
   }

   public String createQuery() {
      // The statement has no WHERE clause, so the mark is cleared from every row at once.
      return "update stop_on_route_resources set last_seen = 0";
   }
}
