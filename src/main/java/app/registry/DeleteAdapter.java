package app.registry;

import e2.i_2;
import e2.x_2;

import j2.f_2;

public final class DeleteAdapter extends i_2 {
   public DeleteAdapter(x_2 database) {
      super(database);
   }

   @Override
   public final void bind(f_2 statement, Object item) {
      statement.G(1, ((RegistryQr) item).id);
   }

   @Override
   public final String createQuery() {
      // Deletes by id only; the other fields of the passed entity are ignored.
      return "DELETE FROM `registry_qr` WHERE `id` = ?";
   }
}
