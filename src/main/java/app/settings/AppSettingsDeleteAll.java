/*
 * Reusable shared statement that deletes every row of app_settings each time it is executed.
 */
package app.settings;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class AppSettingsDeleteAll extends SharedSQLiteStatement {
   public AppSettingsDeleteAll(RoomDatabase db) {
      super(db);
   }

   @Override
   public final String createQuery() {
      return "DELETE FROM app_settings";
   }
}
