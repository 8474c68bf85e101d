/*
 * Callable that updates one settings row through the DAO's update adapter and returns Unit; the
 * DAO's update passes it to CoroutinesRoom to run.
 */
package app.settings;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class AppSettingsUpdateCallable implements Callable {
   public final AppSettingsDaoImpl daoImpl;
   public final AppSettings settings;

   public AppSettingsUpdateCallable(AppSettingsDaoImpl daoImpl, AppSettings settings) {
      this.daoImpl = daoImpl;
      this.settings = settings;
   }

   // updates inside a transaction: begin, mark successful, end
   @Override
   public final Object call() {
      this.daoImpl.__db.beginTransaction();

      try {
         this.daoImpl.__updateAdapterOfAppSettings.handle(this.settings);
         // This line is reached only if handle did not throw; otherwise endTransaction rolls the
         // update back.
         this.daoImpl.__db.setTransactionSuccessful();
         return Unit.INSTANCE;
      } finally {
         this.daoImpl.__db.endTransaction();
      }
   }
}
