/*
 * Immutable, Parcelable record of a carrier: name, type, optional device name, id, an int client
 * id, optional card validity date, an int status and an optional description. The constructor
 * rejects a null carrierName, carrierType or carrierId, and hashCode relies on this by calling
 * carrierName.hashCode() without a guard. writeToParcel stores the fields in a fixed order, with
 * status turned into a name by CarrierStatus.toStatusNameStrict. CarrierCreator reads them back in
 * the same order and turns the name into an int with CarrierStatus.fromName. copyWithStatus builds
 * a new instance that differs only in status.
 */
package app.claim.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.carrier3.CarrierStatus;
import app.paging.HashUtil;

import checks.ArgumentChecks;
import kotlin.jvm.internal.Intrinsics;

import enums.IntHasher;

import format.ToStringFormatter;

import hashing.HashCombiner;

public final class Carrier implements Parcelable {
    public final String carrierName;
    public final String carrierType;
    public final String deviceName;
    public final String carrierId;
    public final int clientIdId;
    public final String cardValidDate;
    /**
     * Int status code; it crosses a Parcel as a name string, not as an int.
     */
    public final int status;
    public final String description;

    public Carrier(
            final String carrierName,
            final String carrierType,
            final String deviceName,
            final String carrierId,
            final int clientIdId,
            final String cardValidDate,
            final int status,
            final String description
    ) {
        // Passing null for any of these three throws here, including when createFromParcel reads
        // null strings for them.
        Intrinsics.checkNotNullParameter(carrierName, "carrierName");
        Intrinsics.checkNotNullParameter(carrierType, "carrierType");
        Intrinsics.checkNotNullParameter(carrierId, "carrierId");
        ArgumentChecks.checkNotNull(status, "status");
        this.carrierName = carrierName;
        this.carrierType = carrierType;
        this.deviceName = deviceName;
        this.carrierId = carrierId;
        this.clientIdId = clientIdId;
        this.cardValidDate = cardValidDate;
        this.status = status;
        this.description = description;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Carrier)) {
            return false;
        }
        final Carrier o = (Carrier) other;
        if (!Intrinsics.areEqual(carrierName, o.carrierName)) {
            return false;
        }
        if (!Intrinsics.areEqual(carrierType, o.carrierType)) {
            return false;
        }
        if (!Intrinsics.areEqual(deviceName, o.deviceName)) {
            return false;
        }
        if (!Intrinsics.areEqual(carrierId, o.carrierId)) {
            return false;
        }
        if (clientIdId != o.clientIdId) {
            return false;
        }
        if (!Intrinsics.areEqual(cardValidDate, o.cardValidDate)) {
            return false;
        }
        if (status != o.status) {
            return false;
        }
        if (!Intrinsics.areEqual(description, o.description)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // carrierName is non-null after construction, so it needs no guard. deviceName,
        // cardValidDate and description are guarded below and add 0 when null.
        int result = this.carrierName.hashCode() * 31;
        result = HashCombiner.combine(this.carrierType, result, 31);
        result = (result + (
                this.deviceName == null ? 0 : this.deviceName.hashCode())) * 31;
        result = HashCombiner.combine(this.carrierId, result, 31);
        result = HashUtil.combineInt(this.clientIdId, result, 31);
        result = (result + (
                this.cardValidDate == null ? 0 : this.cardValidDate.hashCode())) * 31;
        result = (IntHasher.hash(this.status) + result) * 31;
        return result + (
                this.description == null ? 0 : this.description.hashCode());
    }

    @Override
    public String toString() {
        return ToStringFormatter.finish(new StringBuilder("Carrier(carrierName=").append(carrierName)
            .append(", carrierType=").append(carrierType)
            .append(", deviceName=").append(deviceName)
            .append(", carrierId=").append(carrierId)
            .append(", clientIdId=").append(clientIdId)
            .append(", cardValidDate=").append(cardValidDate)
            .append(", status=").append(CarrierStatus.toStatusName(status))
            .append(", description="), description, ')');
    }

    /**
     * Returns a new Carrier with every field of src except status; src itself is not changed. A
     * null src fails on the first field read, and the result goes through the constructor again,
     * so its null checks run once more.
     */
    public static Carrier copyWithStatus(final Carrier src, final int newStatus) {
        return new Carrier(
                src.carrierName,
                src.carrierType,
                src.deviceName,
                src.carrierId,
                src.clientIdId,
                src.cardValidDate,
                newStatus,
                src.description
        );
    }

    /**
     * 0 tells the Parcelable framework that the parcel carries no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up Parcelable creators through a public static field named CREATOR.
     */
    public static final Creator<Carrier> CREATOR = new CarrierCreator();

    public static final class CarrierCreator implements Creator<Carrier> {
        /**
         * Java evaluates constructor arguments left to right, so the values are read in this
         * order: carrierName, carrierType, deviceName, carrierId, the int clientIdId,
         * cardValidDate, the status name converted by CarrierStatus.fromName, then description.
         * Reordering this list or writeToParcel without the other shifts every later value.
         */
        @Override
        public Carrier createFromParcel(final Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new Carrier(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readString(),
                    CarrierStatus.fromName(parcel.readString()),
                    parcel.readString()
            );
        }

        /**
         * Returns an array of size null slots for the Parcelable framework to fill.
         */
        @Override
        public Carrier[] newArray(final int size) {
            return new Carrier[size];
        }
    }

    /**
     * Writes the eight values in the order createFromParcel reads them. status is written as a
     * string from CarrierStatus.toStatusNameStrict, whereas toString uses
     * CarrierStatus.toStatusName.
     */
    @Override
    public void writeToParcel(final Parcel out, final int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(carrierName);
        out.writeString(carrierType);
        out.writeString(deviceName);
        out.writeString(carrierId);
        out.writeInt(clientIdId);
        out.writeString(cardValidDate);
        out.writeString(CarrierStatus.toStatusNameStrict(status));
        out.writeString(description);
    }
}
