package app.registry;

import e2.j0;
import e2.x_2;

public final class DeleteAllQuery extends j0 {
   public DeleteAllQuery(x_2 database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      // Removes every row with no condition; the DAO runs it between c() and j().
      return "DELETE FROM registry_qr";
   }
}
