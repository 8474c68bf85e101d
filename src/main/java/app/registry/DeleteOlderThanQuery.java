package app.registry;

import e2.j0;
import e2.x_2;

public final class DeleteOlderThanQuery extends j0 {
   public DeleteOlderThanQuery(x_2 database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      // A row survives if either its registry time or its block end is not below the given bound.
      return "DELETE FROM registry_qr WHERE registry_time < ? AND block_to < ?";
   }
}
