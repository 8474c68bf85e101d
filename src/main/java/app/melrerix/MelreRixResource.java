/*
 * Immutable value for one stop_on_route_resources row: identifiers, sequence, code, arrival hour
 * and minute, coordinates, tolerance, descriptions and two flags. InsertAdapter writes the fields
 * to columns in declaration order, and MelreRixDaoImpl rebuilds instances with the
 * fifteen-argument constructor. Boxed fields may be null and mirror NULL columns; tolerance,
 * isStart and lastSeen are primitives and always carry a value. Equality and hashing cover all
 * fifteen fields.
 */
package app.melrerix;

import kotlin.jvm.internal.Intrinsics;

public final class MelreRixResource {
   /**
    * A null here is bound as NULL for stop_on_route_id by InsertAdapter.
    */
   public final Long melreRixId;
   public final Integer stopId;
   public final Long rideId;
   public final Integer stopSequence;
   public final String stopCode;
   /**
    * hoursOfArrival and minutesOfArrival must both be non-null in storage for findStart to select
    * the row.
    */
   public final Integer hoursOfArrival;
   public final Integer minutesOfArrival;
   public final Double latitude;
   public final Double longitude;
   /**
    * Primitive, so there is no null case; the readers take the column as a plain int.
    */
   public final int tolerance;
   public final boolean isStart;
   public final String stopDescription;
   public final String routeDescription;
   public final String stakeTypeCode;
   /**
    * False unless set through the full constructor; in storage, markSeen sets it and clearLastSeen
    * resets it.
    */
   public final boolean lastSeen;

   /**
    * Delegates with lastSeen false, so objects built through this constructor start unmarked.
    */
   public MelreRixResource(Long melreRixId, Integer stopId, Long rideId, Integer stopSequence, String stopCode, Integer hoursOfArrival, Integer minutesOfArrival, Double latitude, Double longitude, int tolerance, boolean isStart, String stopDescription, String routeDescription, String stakeTypeCode) {
      this(melreRixId, stopId, rideId, stopSequence, stopCode, hoursOfArrival, minutesOfArrival, latitude, longitude, tolerance, isStart, stopDescription, routeDescription, stakeTypeCode, false);
   }

   public MelreRixResource(Long melreRixId, Integer stopId, Long rideId, Integer stopSequence, String stopCode, Integer hoursOfArrival, Integer minutesOfArrival, Double latitude, Double longitude, int tolerance, boolean isStart, String stopDescription, String routeDescription, String stakeTypeCode, boolean lastSeen) {
      super();
      this.melreRixId = melreRixId;
      this.stopId = stopId;
      this.rideId = rideId;
      this.stopSequence = stopSequence;
      this.stopCode = stopCode;
      this.hoursOfArrival = hoursOfArrival;
      this.minutesOfArrival = minutesOfArrival;
      this.latitude = latitude;
      this.longitude = longitude;
      this.tolerance = tolerance;
      this.isStart = isStart;
      this.stopDescription = stopDescription;
      this.routeDescription = routeDescription;
      this.stakeTypeCode = stakeTypeCode;
      this.lastSeen = lastSeen;
   }

   public String toString() {
      return "MelreRixResource(melreRixId=" + this.melreRixId + ", stopId=" + this.stopId + ", rideId=" + this.rideId + ", stopSequence=" + this.stopSequence + ", stopCode=" + this.stopCode + ", hoursOfArrival=" + this.hoursOfArrival + ", minutesOfArrival=" + this.minutesOfArrival + ", latitude=" + this.latitude + ", longitude=" + this.longitude + ", tolerance=" + this.tolerance + ", isStart=" + this.isStart + ", stopDescription=" + this.stopDescription + ", routeDescription=" + this.routeDescription + ", stakeTypeCode=" + this.stakeTypeCode + ", lastSeen=" + this.lastSeen + ")";
   }

   public int hashCode() {
      // Null fields contribute 0. For example, tolerance 5 with every other field null or false
      // gives 5, then five more multiplications by 31 give 143145755.
      int result = this.melreRixId == null ? 0 : this.melreRixId.hashCode();
      result = result * 31 + (this.stopId == null ? 0 : this.stopId.hashCode());
      result = result * 31 + (this.rideId == null ? 0 : this.rideId.hashCode());
      result = result * 31 + (this.stopSequence == null ? 0 : this.stopSequence.hashCode());
      result = result * 31 + (this.stopCode == null ? 0 : this.stopCode.hashCode());
      result = result * 31 + (this.hoursOfArrival == null ? 0 : this.hoursOfArrival.hashCode());
      result = result * 31 + (this.minutesOfArrival == null ? 0 : this.minutesOfArrival.hashCode());
      result = result * 31 + (this.latitude == null ? 0 : this.latitude.hashCode());
      result = result * 31 + (this.longitude == null ? 0 : this.longitude.hashCode());
      result = result * 31 + this.tolerance;
      // booleans contribute 1 or 0
      result = result * 31 + (this.isStart ? 1 : 0);
      result = result * 31 + (this.stopDescription == null ? 0 : this.stopDescription.hashCode());
      result = result * 31 + (this.routeDescription == null ? 0 : this.routeDescription.hashCode());
      result = result * 31 + (this.stakeTypeCode == null ? 0 : this.stakeTypeCode.hashCode());
      // The int arithmetic wraps on overflow, which still yields a usable hash.
      result = result * 31 + (this.lastSeen ? 1 : 0);
      return result;
   }

   /**
    * Fields are compared in declaration order, stopping at the first difference.
    */
   public boolean equals(Object query) {
      if (this == query) {
         return true;
      } else if (!(query instanceof MelreRixResource)) {
         return false;
      } else {
         MelreRixResource other = (MelreRixResource)query;
         // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals. So latitude
         // and longitude compare as Double: NaN equals NaN, while 0.0 and -0.0 differ.
         if (!Intrinsics.areEqual(this.melreRixId, other.melreRixId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.stopId, other.stopId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.rideId, other.rideId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.stopSequence, other.stopSequence)) {
            return false;
         } else if (!Intrinsics.areEqual(this.stopCode, other.stopCode)) {
            return false;
         } else if (!Intrinsics.areEqual(this.hoursOfArrival, other.hoursOfArrival)) {
            return false;
         } else if (!Intrinsics.areEqual(this.minutesOfArrival, other.minutesOfArrival)) {
            return false;
         } else if (!Intrinsics.areEqual(this.latitude, other.latitude)) {
            return false;
         } else if (!Intrinsics.areEqual(this.longitude, other.longitude)) {
            return false;
         } else if (this.tolerance != other.tolerance) {
            return false;
         } else if (this.isStart != other.isStart) {
            return false;
         } else if (!Intrinsics.areEqual(this.stopDescription, other.stopDescription)) {
            return false;
         } else if (!Intrinsics.areEqual(this.routeDescription, other.routeDescription)) {
            return false;
         } else if (!Intrinsics.areEqual(this.stakeTypeCode, other.stakeTypeCode)) {
            return false;
         } else {
            // lastSeen takes part, so the same stored row read before and after markSeen compares
            // unequal.
            return this.lastSeen == other.lastSeen;
         }
      }
   }
}
