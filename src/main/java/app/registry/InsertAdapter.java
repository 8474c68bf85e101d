package app.registry;

import e2.j_2;
import e2.x_2;

import j2.f_2;

public final class InsertAdapter extends j_2 {
   public InsertAdapter(x_2 database) {
      super(database);
   }

   @Override
   public final void bind(f_2 statement, Object item) {
      RegistryQr entity = (RegistryQr) item;
      statement.G(1, entity.id);
      statement.G(2, entity.registryTime);
      statement.G(3, (long) (entity.activeBlockade ? 1 : 0));
      statement.G(4, entity.blockTo);
   }

   @Override
   public final String createQuery() {
      // nullif turns id 0 into NULL; with OR REPLACE, a row whose key conflicts is replaced
      // instead of failing the insert.
      return "INSERT OR REPLACE INTO `registry_qr` (`id`,`registry_time`,`active_blockade`,`block_to`) VALUES (nullif(?, 0),?,?,?)";
   }
}
