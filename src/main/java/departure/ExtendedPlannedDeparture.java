/*
 * Value object for a planned departure: an optional start and end stop, a required trip and
 * date-time string, an optional delay in minutes, and an optional platform. equals, hashCode and
 * toString all cover the same six fields, so two instances with equal fields are interchangeable
 * in sets and map keys.
 */
package departure;

import kotlin.jvm.internal.Intrinsics;

import app.util.HashUtils;

import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.connection.Trip;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.stop.Platform;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.trip.TripStop;

public final class ExtendedPlannedDeparture {
    public final TripStop startOfTrip;
    public final TripStop endOfTrip;
    public final Trip trip;
    public final String dateTime;
    public final Integer delayMinutes;
    public final Platform platform;

    public ExtendedPlannedDeparture(TripStop tripStop, TripStop tripStop2, Trip trip, String str, Integer num, Platform platform) {
        // Only trip and dateTime are null-checked here; the stops, delay and platform may be null.
        Intrinsics.checkNotNullParameter(trip, "trip");
        Intrinsics.checkNotNullParameter(str, "dateTime");
        this.startOfTrip = tripStop;
        this.endOfTrip = tripStop2;
        this.trip = trip;
        this.dateTime = str;
        this.delayMinutes = num;
        this.platform = platform;
    }

    @Override
    public final boolean equals(Object obj) {
        // Same reference short-circuits; any non-ExtendedPlannedDeparture, including null, is
        // unequal.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExtendedPlannedDeparture)) {
            return false;
        }
        ExtendedPlannedDeparture extendedPlannedDeparture = (ExtendedPlannedDeparture) obj;
        // Fields are compared null-safely in declaration order, and the first mismatch ends the
        // comparison.
        if (!Intrinsics.areEqual(this.startOfTrip, extendedPlannedDeparture.startOfTrip)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.endOfTrip, extendedPlannedDeparture.endOfTrip)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.trip, extendedPlannedDeparture.trip)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dateTime, extendedPlannedDeparture.dateTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.delayMinutes, extendedPlannedDeparture.delayMinutes)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.platform, extendedPlannedDeparture.platform)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Null fields contribute 0 to the hash. Example: with both stops null, this partial value
        // is (0*31+0)*31 = 0.
        int hashCode = (((this.startOfTrip == null ? 0 : this.startOfTrip.hashCode()) * 31) + (this.endOfTrip == null ? 0 : this.endOfTrip.hashCode())) * 31;
        int hashCode2 = this.trip.hashCode();
        // trip is hashed directly because the constructor rejects null; dateTime is folded in
        // through HashUtils.mixHash with the running value.
        int a = HashUtils.mixHash(this.dateTime, (hashCode + hashCode2) * 31, 31);
        Integer num = this.delayMinutes;
        return ((a + (num == null ? 0 : num.hashCode())) * 31) + (this.platform == null ? 0 : this.platform.hashCode());
    }

    @Override
    public final String toString() {
        // The output lists every field by name in declaration order, matching the fields that
        // equals compares.
        StringBuilder b = new StringBuilder("ExtendedPlannedDeparture(startOfTrip=");
        b.append(this.startOfTrip);
        b.append(", endOfTrip=");
        b.append(this.endOfTrip);
        b.append(", trip=");
        b.append(this.trip);
        b.append(", dateTime=");
        b.append(this.dateTime);
        b.append(", delayMinutes=");
        b.append(this.delayMinutes);
        b.append(", platform=");
        b.append(this.platform);
        b.append(')');
        return b.toString();
    }
}
