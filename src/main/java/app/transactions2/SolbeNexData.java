package app.transactions2;

import app.action.ActionType;
import app.enums.IntHasher;
import app.runtime.ArgumentChecks;
import app.runtime.Intrinsics;

import pl.fenteto.spo.mob.lib.spoapiclient.modules.epi.dmn.ProductResourceV2;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.epi.dmn.TripOfPassengerResponseV1;

/**
 * Plain holder with no parcel support. Equality and hashing also depend on the equals and hashCode
 * of ticket and trip.
 */
public final class SolbeNexData {
    public final int action;
    public final String description;
    public final int icon;
    public final String offlineInfo;
    public final boolean showDescriptionArrow;
    public final TripOfPassengerResponseV1.Embedded.SPOTripOfPassengerGET trip;
    public final ProductResourceV2 ticket;
    public final String title;

    // Set bits of defaultsMask make the matching trailing arguments fall back to null / false
    public SolbeNexData(String title, String description, int icon, int action, String offlineInfo,
            ProductResourceV2 ticket, TripOfPassengerResponseV1.Embedded.SPOTripOfPassengerGET trip,
            boolean showDescriptionArrow, int defaultsMask) {
        // action is checked before any field is assigned.
        ArgumentChecks.checkValid(action, "action");
        // Bits 0x10, 0x20, 0x40 and 0x80 reset offlineInfo, ticket, trip and showDescriptionArrow,
        // in that order. Lower bits change nothing here, so title, description, icon and action
        // are always stored as passed. For example, mask 0x30 drops offlineInfo and ticket but
        // keeps trip and the arrow flag.
        String offline = (defaultsMask & 0x10) != 0 ? null : offlineInfo;
        ProductResourceV2 product = (defaultsMask & 0x20) != 0 ? null : ticket;
        TripOfPassengerResponseV1.Embedded.SPOTripOfPassengerGET passengerTrip = (defaultsMask & 0x40) != 0 ? null : trip;
        boolean showArrow = (defaultsMask & 0x80) != 0 ? false : showDescriptionArrow;
        this.title = title;
        this.description = description;
        this.icon = icon;
        this.action = action;
        this.offlineInfo = offline;
        this.ticket = product;
        this.trip = passengerTrip;
        this.showDescriptionArrow = showArrow;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SolbeNexData)) {
            return false;
        }
        SolbeNexData solbeNexData = (SolbeNexData) other;
        if (!Intrinsics.areEqual(this.title, solbeNexData.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, solbeNexData.description)) {
            return false;
        }
        if (this.icon != solbeNexData.icon) {
            return false;
        }
        if (this.action != solbeNexData.action) {
            return false;
        }
        if (!Intrinsics.areEqual(this.offlineInfo, solbeNexData.offlineInfo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ticket, solbeNexData.ticket)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.trip, solbeNexData.trip)) {
            return false;
        }
        if (this.showDescriptionArrow != solbeNexData.showDescriptionArrow) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String str = this.title;
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        str = this.description;
        hashCode = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        hashCode = (hashCode + this.icon) * 31;
        // action goes through IntHasher.hash, while icon is added as a raw int. The boolean adds 1
        // or 0 at the very end.
        hashCode = (IntHasher.hash(this.action) + hashCode) * 31;
        str = this.offlineInfo;
        hashCode = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        ProductResourceV2 product = this.ticket;
        hashCode = (hashCode + (product == null ? 0 : product.hashCode())) * 31;
        TripOfPassengerResponseV1.Embedded.SPOTripOfPassengerGET passengerTrip = this.trip;
        hashCode = (hashCode + (passengerTrip != null ? passengerTrip.hashCode() : 0)) * 31;
        return hashCode + (this.showDescriptionArrow ? 1 : 0);
    }

    @Override
    public final String toString() {
        StringBuilder s = new StringBuilder("SolbeNexData(title=");
        s.append(this.title);
        s.append(", description=");
        s.append(this.description);
        s.append(", icon=");
        s.append(this.icon);
        s.append(", action=");
        // action is printed through ActionType.describe rather than as its raw int.
        s.append(ActionType.describe(this.action));
        s.append(", offlineInfo=");
        s.append(this.offlineInfo);
        s.append(", ticket=");
        s.append(this.ticket);
        s.append(", trip=");
        s.append(this.trip);
        s.append(", showDescriptionArrow=");
        s.append(this.showDescriptionArrow);
        s.append(')');
        return s.toString();
    }
}
