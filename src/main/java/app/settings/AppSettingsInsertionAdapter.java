/*
 * Binds an AppSettings to the DAO's insert statement, which adds a row or replaces an existing row
 * whose key conflicts.
 */
package app.settings;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class AppSettingsInsertionAdapter extends EntityInsertionAdapter {
   public AppSettingsInsertionAdapter(RoomDatabase db) {
      super(db);
   }

   @Override
   public final void bind(SupportSQLiteStatement statement, Object entity) {
      // Positions 1 to 8 follow the column list of the query; each flag is written as 1 for true
      // and 0 for false.
      AppSettings settings = (AppSettings)entity;
      statement.bindLong(1, settings.id);
      statement.bindLong(2, (long)(settings.isBiometricEnabled ? 1 : 0));
      statement.bindLong(3, (long)(settings.isStopsMapFilterEnabled ? 1 : 0));
      statement.bindLong(4, (long)(settings.isPoisMapFilterEnabled ? 1 : 0));
      statement.bindLong(5, (long)(settings.isVehiclesMapFilterEnabled ? 1 : 0));
      statement.bindLong(6, (long)(settings.isAppLocked ? 1 : 0));
      statement.bindLong(7, (long)(settings.isFirstRequestLocationPermission ? 1 : 0));
      statement.bindLong(8, (long)(settings.isFirstRequestReminderPermission ? 1 : 0));
   }

   @Override
   public final String createQuery() {
      // OR REPLACE deletes a conflicting row before inserting, so a row that clashes on a unique
      // or primary key is overwritten instead of the insert failing.
      return "INSERT OR REPLACE INTO `app_settings` (`id`,`is_biometric_enabled`,`is_stops_map_filter_enabled`,`is_pois_map_filter_enabled`,`is_vehicles_map_filter_enabled`,`is_app_locked`,`is_first_request_location_permission`,`is_first_request_reminder_permission`) VALUES (?,?,?,?,?,?,?,?)";
   }
}
