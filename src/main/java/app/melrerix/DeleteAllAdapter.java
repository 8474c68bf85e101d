package app.melrerix;

import e2.j0;
import e2.x_2;

/**
 * The statement has no WHERE clause, so every row is deleted, last_seen marks included.
 */
public final class DeleteAllAdapter extends j0 {
   public DeleteAllAdapter(x_2 db) {
      super(db);
   }

   public String createQuery() {
      return "DELETE FROM stop_on_route_resources";
   }
}
