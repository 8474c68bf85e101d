/*
 * Binds an AppSettings to the DAO's update statement, which rewrites every column of the row that
 * has the same id.
 */
package app.settings;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class AppSettingsUpdateAdapter extends EntityDeletionOrUpdateAdapter {
   public AppSettingsUpdateAdapter(RoomDatabase database) {
      super(database);
   }

   @Override
   public final void bind(SupportSQLiteStatement statement, Object entity) {
      // Positions 1 to 8 set the columns as the insert adapter does; position 9 binds the id again
      // for the WHERE clause, so the id column is set to its own value.
      AppSettings settings = (AppSettings)entity;
      statement.bindLong(1, settings.id);
      statement.bindLong(2, (long)(settings.isBiometricEnabled ? 1 : 0));
      statement.bindLong(3, (long)(settings.isStopsMapFilterEnabled ? 1 : 0));
      statement.bindLong(4, (long)(settings.isPoisMapFilterEnabled ? 1 : 0));
      statement.bindLong(5, (long)(settings.isVehiclesMapFilterEnabled ? 1 : 0));
      statement.bindLong(6, (long)(settings.isAppLocked ? 1 : 0));
      statement.bindLong(7, (long)(settings.isFirstRequestLocationPermission ? 1 : 0));
      statement.bindLong(8, (long)(settings.isFirstRequestReminderPermission ? 1 : 0));
      statement.bindLong(9, settings.id);
   }

   @Override
   public final String createQuery() {
      // OR ABORT stops the statement and undoes its changes on a constraint conflict; if no row
      // has that id, nothing changes.
      return "UPDATE OR ABORT `app_settings` SET `id` = ?,`is_biometric_enabled` = ?,`is_stops_map_filter_enabled` = ?,`is_pois_map_filter_enabled` = ?,`is_vehicles_map_filter_enabled` = ?,`is_app_locked` = ?,`is_first_request_location_permission` = ?,`is_first_request_reminder_permission` = ? WHERE `id` = ?";
   }
}
