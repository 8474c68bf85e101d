/*
 * Holds a snapshot of a trip as twelve nullable values fixed at construction, with value-based
 * equality, hashing and text form over all of them. Construction goes either through the full
 * twelve-value constructor or through the masked constructor, which nulls selected arguments and
 * then delegates to it. The no-argument constructor takes the masked path with every bit set.
 * equals, hashCode and toString all visit the fields in the same order, tripId first and
 * durationOfLastTrip last, so a field added to one of them must be added to all three to keep
 * equal objects hashing alike.
 */
package app.transactions2;

import kotlin.jvm.internal.Intrinsics;

public final class TripCurrentLocation {
    public final String currentStop;

    public final String destinationStop;

    public final Long durationOfLastTrip;

    public final String endDateTime;

    public final String lineCode;

    public final Long leftTime;

    public final Long leftTimeNum;

    public final String startDateTime;

    public final String startStop;

    public final String typeOfTicket;

    public final Integer tripId;

    public final String vehiKInd;

    public TripCurrentLocation() {
        // 4095 is binary 1111 1111 1111, so all twelve mask bits are set and every field ends up
        // null; the null arguments here only select the masked overload and are never stored.
        this((Integer)null, (Long)null, (String)null, (String)null, (String)null, (String)null, (String)null, (String)null, (String)null, (String)null, (Long)null, 4095);
    }

    /**
     * Stores each argument exactly as given, with no null checks, so every field may be null.
     */
    public TripCurrentLocation(Integer tripId, Long leftTime, Long leftTimeNum, String startDateTime, String endDateTime, String currentStop, String destinationStop, String startStop, String lineCode, String typeOfTicket, String vehiKInd, Long durationOfLastTrip) {
        this.tripId = tripId;
        this.leftTime = leftTime;
        this.leftTimeNum = leftTimeNum;
        this.startDateTime = startDateTime;
        this.endDateTime = endDateTime;
        this.currentStop = currentStop;
        this.destinationStop = destinationStop;
        this.startStop = startStop;
        this.lineCode = lineCode;
        this.typeOfTicket = typeOfTicket;
        this.vehiKInd = vehiKInd;
        this.durationOfLastTrip = durationOfLastTrip;
    }

    // Each set bit in mask replaces the matching argument with null; leftTimeNum is always null.
    public TripCurrentLocation(Integer tripId, Long leftTime, String startDateTime, String endDateTime, String currentStop, String destinationStop, String startStop, String lineCode, String typeOfTicket, String vehiKInd, Long durationOfLastTrip, int mask) {
        // The values 1, 2, 8, 16 and so on up to 2048 each match one argument in declaration
        // order; the value 4 is the leftTimeNum slot, which this overload lacks, so it is never
        // tested. For example, mask 2050 (2048 + 2) nulls leftTime and durationOfLastTrip and
        // keeps the rest.
        this((mask & 1) != 0 ? null : tripId, (mask & 2) != 0 ? null : leftTime, null, (mask & 8) != 0 ? null : startDateTime, (mask & 16) != 0 ? null : endDateTime, (mask & 32) != 0 ? null : currentStop, (mask & 64) != 0 ? null : destinationStop, (mask & 128) != 0 ? null : startStop, (mask & 256) != 0 ? null : lineCode, (mask & 512) != 0 ? null : typeOfTicket, (mask & 1024) != 0 ? null : vehiKInd, (mask & 2048) == 0 ? durationOfLastTrip : null);
    }

    @Override
    public final boolean equals(Object other) {
        // Identity gives true at once; null or any other type gives false.
        if (this != other) {
            if (other instanceof TripCurrentLocation) {
                TripCurrentLocation location = (TripCurrentLocation)other;
                // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so
                // boxed numbers compare by value; the first differing field ends the comparison.
                if (!Intrinsics.areEqual(this.tripId, location.tripId) || !Intrinsics.areEqual(this.leftTime, location.leftTime) || !Intrinsics.areEqual(this.leftTimeNum, location.leftTimeNum) || !Intrinsics.areEqual(this.startDateTime, location.startDateTime) || !Intrinsics.areEqual(this.endDateTime, location.endDateTime) || !Intrinsics.areEqual(this.currentStop, location.currentStop) || !Intrinsics.areEqual(this.destinationStop, location.destinationStop) || !Intrinsics.areEqual(this.startStop, location.startStop) || !Intrinsics.areEqual(this.lineCode, location.lineCode) || !Intrinsics.areEqual(this.typeOfTicket, location.typeOfTicket) || !Intrinsics.areEqual(this.vehiKInd, location.vehiKInd) || !Intrinsics.areEqual(this.durationOfLastTrip, location.durationOfLastTrip)) {
                    return false;
                }
            } else {
                return false;
            }
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // durationHash starts at 0 so that a null durationOfLastTrip needs no else branch; every
        // other null field also contributes 0.
        int durationHash = 0;
        Integer tripIdValue = this.tripId;
        int tripIdHash;
        if (tripIdValue != null) {
            tripIdHash = tripIdValue.hashCode();
        } else {
            tripIdHash = 0;
        }

        Long longValue = this.leftTime;
        int leftTimeHash;
        if (longValue != null) {
            leftTimeHash = longValue.hashCode();
        } else {
            leftTimeHash = 0;
        }

        longValue = this.leftTimeNum;
        int leftTimeNumHash;
        if (longValue != null) {
            leftTimeNumHash = longValue.hashCode();
        } else {
            leftTimeNumHash = 0;
        }

        String text = this.startDateTime;
        int startDateTimeHash;
        if (text != null) {
            startDateTimeHash = text.hashCode();
        } else {
            startDateTimeHash = 0;
        }

        text = this.endDateTime;
        int endDateTimeHash;
        if (text != null) {
            endDateTimeHash = text.hashCode();
        } else {
            endDateTimeHash = 0;
        }

        text = this.currentStop;
        int currentStopHash;
        if (text != null) {
            currentStopHash = text.hashCode();
        } else {
            currentStopHash = 0;
        }

        text = this.destinationStop;
        int destinationStopHash;
        if (text != null) {
            destinationStopHash = text.hashCode();
        } else {
            destinationStopHash = 0;
        }

        text = this.startStop;
        int startStopHash;
        if (text != null) {
            startStopHash = text.hashCode();
        } else {
            startStopHash = 0;
        }

        text = this.lineCode;
        int lineCodeHash;
        if (text != null) {
            lineCodeHash = text.hashCode();
        } else {
            lineCodeHash = 0;
        }

        text = this.typeOfTicket;
        int typeOfTicketHash;
        if (text != null) {
            typeOfTicketHash = text.hashCode();
        } else {
            typeOfTicketHash = 0;
        }

        text = this.vehiKInd;
        int vehiKIndHash;
        if (text != null) {
            vehiKIndHash = text.hashCode();
        } else {
            vehiKIndHash = 0;
        }

        Long duration = this.durationOfLastTrip;
        if (duration != null) {
            durationHash = duration.hashCode();
        }

        // Folds the twelve field hashes in equals order, multiplying by 31 before each addition,
        // with int overflow wrapping silently. With only durationOfLastTrip set to 5, the result
        // is Long.hashCode(5) = 5. With every field null it is 0, so the no-argument instance
        // hashes to 0.
        return ((((((((((tripIdHash * 31 + leftTimeHash) * 31 + leftTimeNumHash) * 31 + startDateTimeHash) * 31 + endDateTimeHash) * 31 + currentStopHash) * 31 + destinationStopHash) * 31 + startStopHash) * 31 + lineCodeHash) * 31 + typeOfTicketHash) * 31 + vehiKIndHash) * 31 + durationHash;
    }

    @Override
    public final String toString() {
        // Null fields print as the text null, giving for example TripCurrentLocation(tripId=null,
        // leftTime=null, ...).
        StringBuilder builder = new StringBuilder();
        builder.append("TripCurrentLocation(tripId=");
        builder.append(this.tripId);
        builder.append(", leftTime=");
        builder.append(this.leftTime);
        builder.append(", leftTimeNum=");
        builder.append(this.leftTimeNum);
        builder.append(", startDateTime=");
        builder.append(this.startDateTime);
        builder.append(", endDateTime=");
        builder.append(this.endDateTime);
        builder.append(", currentStop=");
        builder.append(this.currentStop);
        builder.append(", destinationStop=");
        builder.append(this.destinationStop);
        builder.append(", startStop=");
        builder.append(this.startStop);
        builder.append(", lineCode=");
        builder.append(this.lineCode);
        builder.append(", typeOfTicket=");
        builder.append(this.typeOfTicket);
        builder.append(", vehiKInd=");
        builder.append(this.vehiKInd);
        builder.append(", durationOfLastTrip=");
        builder.append(this.durationOfLastTrip);
        builder.append(')');
        return builder.toString();
    }
}
