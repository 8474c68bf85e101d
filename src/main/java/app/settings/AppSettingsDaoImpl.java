/*
 * Room implementation of the settings DAO over one database. Inserts and updates are wrapped in
 * callables that CoroutinesRoom runs for the caller's coroutine, using the insertion and update
 * adapters built in the constructor. findById runs its query on the calling thread and maps each
 * cursor row to an AppSettings.
 */
package app.settings;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AppSettingsDaoImpl implements AppSettingsDao {
   public final RoomDatabase __db;
   public final AppSettingsInsertionAdapter __insertionAdapterOfAppSettings;
   public final AppSettingsUpdateAdapter __updateAdapterOfAppSettings;

   public AppSettingsDaoImpl(RoomDatabase db) {
      this.__db = db;
      this.__insertionAdapterOfAppSettings = new AppSettingsInsertionAdapter(db);
      this.__updateAdapterOfAppSettings = new AppSettingsUpdateAdapter(db);
      new AppSettingsDeleteAll(db);
   }

   @Override
   public final Object insert(AppSettings settings, kotlin.coroutines.Continuation continuation) {
      // Passing true makes Room run the callable on its transaction executor; the callable itself
      // begins and ends the transaction.
      return CoroutinesRoom.execute(this.__db, true, new AppSettingsInsertCallable(this, settings), continuation);
   }

   @Override
   public final ArrayList findById(int id) {
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM app_settings WHERE id = ?", 1);
      // The id is bound to the single placeholder at index 1, because Room numbers placeholders
      // from 1.
      query.bindLong(1, id);
      // This is a blocking query, and Room throws here if the call comes from inside a suspending
      // transaction.
      this.__db.assertNotSuspendingTransaction();
      Cursor cursor = DBUtil.query(this.__db, query, false, null);

      ArrayList result;
      try {
         // Columns are found by name, so if any of them is missing this throws before a row is
         // read.
         int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
         int biometricEnabledIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_biometric_enabled");
         int stopsMapFilterEnabledIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_stops_map_filter_enabled");
         int poisMapFilterEnabledIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_pois_map_filter_enabled");
         int vehiclesMapFilterEnabledIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_vehicles_map_filter_enabled");
         int appLockedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_app_locked");
         int firstRequestLocationPermissionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_first_request_location_permission");
         int firstRequestReminderPermissionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_first_request_reminder_permission");
         // When no row matches, the result is an empty list, not null.
         result = new ArrayList<>(cursor.getCount());

         while (cursor.moveToNext()) {
            int settingsId = cursor.getInt(idIndex);
            // The flags are stored as integers; any nonzero value reads as true, which matches the
            // 1 and 0 the adapters write.
            boolean isBiometricEnabled = cursor.getInt(biometricEnabledIndex) != 0;
            boolean isStopsMapFilterEnabled = cursor.getInt(stopsMapFilterEnabledIndex) != 0;
            boolean isPoisMapFilterEnabled = cursor.getInt(poisMapFilterEnabledIndex) != 0;
            boolean isVehiclesMapFilterEnabled = cursor.getInt(vehiclesMapFilterEnabledIndex) != 0;
            boolean isAppLocked = cursor.getInt(appLockedIndex) != 0;
            boolean isFirstRequestLocationPermission = cursor.getInt(firstRequestLocationPermissionIndex) != 0;
            boolean isFirstRequestReminderPermission = cursor.getInt(firstRequestReminderPermissionIndex) != 0;
            result.add(new AppSettings(settingsId, isBiometricEnabled, isStopsMapFilterEnabled, isPoisMapFilterEnabled, isVehiclesMapFilterEnabled, isAppLocked, isFirstRequestLocationPermission, isFirstRequestReminderPermission));
         }
      } finally {
         // Closing the cursor and releasing the query in finally frees both even when reading
         // throws.
         cursor.close();
         query.release();
      }

      return result;
   }

   @Override
   public final Object update(AppSettings settings, ContinuationImpl continuation) {
      return CoroutinesRoom.execute(this.__db, true, new AppSettingsUpdateCallable(this, settings), continuation);
   }
}
