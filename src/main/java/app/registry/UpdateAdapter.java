package app.registry;

import e2.i_2;
import e2.x_2;

import j2.f_2;

public final class UpdateAdapter extends i_2 {
   public UpdateAdapter(x_2 database) {
      super(database);
   }

   @Override
   public final void bind(f_2 statement, Object item) {
      RegistryQr entity = (RegistryQr) item;
      statement.G(1, entity.id);
      statement.G(2, entity.registryTime);
      statement.G(3, (long) (entity.activeBlockade ? 1 : 0));
      statement.G(4, entity.blockTo);
      // Slot 5 is the WHERE id; since slot 1 binds the same value, the key itself never changes.
      statement.G(5, entity.id);
   }

   @Override
   public final String createQuery() {
      // OR ABORT makes a constraint conflict fail the statement instead of replacing rows.
      return "UPDATE OR ABORT `registry_qr` SET `id` = ?,`registry_time` = ?,`active_blockade` = ?,`block_to` = ? WHERE `id` = ?";
   }
}
