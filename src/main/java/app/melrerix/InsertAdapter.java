/*
 * Writes MelreRixResource objects into stop_on_route_resources. createQuery supplies the SQL, and
 * bind fills its fifteen placeholders for each object inserted. Placeholder positions must match
 * the column list exactly, because bind addresses parameters only by 1-based index.
 */
package app.melrerix;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Binds one MelreRixResource per row for the INSERT OR REPLACE statement built below.
 */
public final class InsertAdapter extends EntityInsertionAdapter {
   public InsertAdapter(RoomDatabase db) {
      super(db);
   }

   public String createQuery() {
      // INSERT OR REPLACE means a row that clashes with an existing key or unique constraint
      // replaces the old row instead of failing the insert.
      return "INSERT OR REPLACE INTO `stop_on_route_resources` (`stop_on_route_id`,`stop_id`,`ride_id`,`stop_sequence`,`stop_code`,`hours_of_arrival`,`minutes_of_arrival`,`latitude`,`longitude`,`tolerance`,`is_start`,`stop_description`,`route_description`,`stake_type_code`,`last_seen`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
   }

   public void bind(SupportSQLiteStatement stmt, Object obj) {
      // The cast assumes every object handed to this adapter is a MelreRixResource.
      MelreRixResource value = (MelreRixResource) obj;
      // Each boxed field that is null is bound as SQL NULL. Otherwise its unboxed value goes to
      // the index of its column, such as stop_on_route_id at 1.
      if (value.melreRixId == null) {
         stmt.bindNull(1);
      } else {
         stmt.bindLong(1, value.melreRixId);
      }

      if (value.stopId == null) {
         stmt.bindNull(2);
      } else {
         stmt.bindLong(2, value.stopId);
      }

      if (value.rideId == null) {
         stmt.bindNull(3);
      } else {
         stmt.bindLong(3, value.rideId);
      }

      if (value.stopSequence == null) {
         stmt.bindNull(4);
      } else {
         stmt.bindLong(4, value.stopSequence);
      }

      if (value.stopCode == null) {
         stmt.bindNull(5);
      } else {
         stmt.bindString(5, value.stopCode);
      }

      if (value.hoursOfArrival == null) {
         stmt.bindNull(6);
      } else {
         stmt.bindLong(6, value.hoursOfArrival);
      }

      if (value.minutesOfArrival == null) {
         stmt.bindNull(7);
      } else {
         stmt.bindLong(7, value.minutesOfArrival);
      }

      if (value.latitude == null) {
         stmt.bindNull(8);
      } else {
         stmt.bindDouble(8, value.latitude);
      }

      if (value.longitude == null) {
         stmt.bindNull(9);
      } else {
         stmt.bindDouble(9, value.longitude);
      }

      // tolerance and the two booleans are primitives, so they are always bound and never NULL.
      stmt.bindLong(10, (long) value.tolerance);
      // Booleans are stored as integers, true as 1 and false as 0; the DAO readers turn any
      // nonzero value back into true.
      stmt.bindLong(11, value.isStart ? 1L : 0L);
      if (value.stopDescription == null) {
         stmt.bindNull(12);
      } else {
         stmt.bindString(12, value.stopDescription);
      }

      if (value.routeDescription == null) {
         stmt.bindNull(13);
      } else {
         stmt.bindString(13, value.routeDescription);
      }

      if (value.stakeTypeCode == null) {
         stmt.bindNull(14);
      } else {
         stmt.bindString(14, value.stakeTypeCode);
      }

      // lastSeen fills the final placeholder, index 15, matching last_seen.
      stmt.bindLong(15, value.lastSeen ? 1L : 0L);
   }
}
