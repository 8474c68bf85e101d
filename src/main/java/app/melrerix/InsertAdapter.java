package app.melrerix;

import e2.j_2;
import e2.x_2;

import j2.f_2;

/**
 * Binds one MelreRixResource per row for the INSERT OR REPLACE statement built below.
 */
public final class InsertAdapter extends j_2 {
   public InsertAdapter(x_2 db) {
      super(db);
   }

   public String createQuery() {
      // OR REPLACE means a row that clashes with an existing one on a unique key replaces it
      // instead of failing the insert.
      return "INSERT OR REPLACE INTO `stop_on_route_resources` (`stop_on_route_id`,`stop_id`,`ride_id`,`stop_sequence`,`stop_code`,`hours_of_arrival`,`minutes_of_arrival`,`latitude`,`longitude`,`tolerance`,`is_start`,`stop_description`,`route_description`,`stake_type_code`,`last_seen`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
   }

   /**
    * Bind indexes 1 to 15 must follow the column list in createQuery. Adding or reordering a
    * column means changing both places.
    */
   public void bind(f_2 stmt, Object obj) {
      MelreRixResource value = (MelreRixResource) obj;
      // A null field is bound through Y, so it is stored as SQL NULL rather than 0 or an empty
      // string.
      if (value.melreRixId == null) {
         stmt.Y(1);
      } else {
         stmt.G(1, value.melreRixId);
      }

      if (value.stopId == null) {
         stmt.Y(2);
      } else {
         stmt.G(2, value.stopId);
      }

      if (value.rideId == null) {
         stmt.Y(3);
      } else {
         stmt.G(3, value.rideId);
      }

      if (value.stopSequence == null) {
         stmt.Y(4);
      } else {
         stmt.G(4, value.stopSequence);
      }

      if (value.stopCode == null) {
         stmt.Y(5);
      } else {
         stmt.s(5, value.stopCode);
      }

      if (value.hoursOfArrival == null) {
         stmt.Y(6);
      } else {
         stmt.G(6, value.hoursOfArrival);
      }

      if (value.minutesOfArrival == null) {
         stmt.Y(7);
      } else {
         stmt.G(7, value.minutesOfArrival);
      }

      if (value.latitude == null) {
         stmt.Y(8);
      } else {
         // In V the value comes first and the index second, the reverse of G and s.
         stmt.V(value.latitude, 8);
      }

      if (value.longitude == null) {
         stmt.Y(9);
      } else {
         stmt.V(value.longitude, 9);
      }

      // tolerance, isStart and lastSeen are primitives, so they are always bound with a value and
      // never as NULL.
      stmt.G(10, (long) value.tolerance);
      // Booleans are written as 1L or 0L to match the != 0 read in the DAO and the = 1 filters in
      // its queries.
      stmt.G(11, value.isStart ? 1L : 0L);
      if (value.stopDescription == null) {
         stmt.Y(12);
      } else {
         stmt.s(12, value.stopDescription);
      }

      if (value.routeDescription == null) {
         stmt.Y(13);
      } else {
         stmt.s(13, value.routeDescription);
      }

      if (value.stakeTypeCode == null) {
         stmt.Y(14);
      } else {
         stmt.s(14, value.stakeTypeCode);
      }

      stmt.G(15, value.lastSeen ? 1L : 0L);
   }
}
