/*
 * Carries the stop, line, ride, vehicle and operator details of one trip operation as twenty-one
 * nullable values, and moves them between Android components as a Parcelable. writeToParcel and
 * TripDataCreator.createFromParcel form a pair that must read exactly what the other writes, in
 * the same field order. Nullable Integers and the CheckType go as a presence int followed by the
 * value, while Strings go through writeString and readString, which carry null on their own.
 * equals, hashCode and toString cover the same fields in constructor order, and tProfileCode is
 * the only one that can change after construction.
 */
package app.transactions2;

import android.os.Parcel;
import android.os.Parcelable;
import app.model.ticket.CheckType;
import kotlin.jvm.internal.Intrinsics;

public final class TripData implements Parcelable {
    /**
     * The Android framework looks up this static CREATOR field by name to rebuild instances from a
     * Parcel.
     */
    public static final Creator<TripData> CREATOR = new TripDataCreator();

    public final String lastStopCode;

    public final String lineCode;

    public final Integer lineId;

    public final String organizatorCode;

    public final String productId;

    public final String rideCode;

    public final Integer rideId;

    public final String routeDescription;

    public final String stopCode;

    public final Integer stopId;

    public final String stopName;

    public final String stopTariffTime;

    public final Integer valCompanyId;

    public final Integer valForStop;

    public final Integer valOperatorId;

    public final String vehiKInd;

    public final String vehicleCode;

    public final String vehicleIdentifier;

    public final Integer vehicleType;

    public final CheckType operationType;

    /**
     * This is the only non-final field, and equals and hashCode both read it. Changing it while
     * the instance is a HashMap key or HashSet element leaves the entry filed under its old hash.
     */
    public String tProfileCode;

    /**
     * Stores all twenty-one arguments unchecked, so any of them may be null. The parameter order
     * differs from the field declaration order; the parcel layout, equals and hashCode all follow
     * this parameter order.
     */
    public TripData(Integer stopId, Integer lineId, String lineCode, String rideCode, String vehicleCode, Integer valOperatorId, Integer valCompanyId, String productId, String vehicleIdentifier, String stopTariffTime, Integer rideId, String stopCode, String stopName, String routeDescription, Integer vehicleType, String tProfileCode, CheckType operationType, Integer valForStop, String organizatorCode, String vehiKInd, String lastStopCode) {
        this.stopId = stopId;
        this.lineId = lineId;
        this.lineCode = lineCode;
        this.rideCode = rideCode;
        this.vehicleCode = vehicleCode;
        this.valOperatorId = valOperatorId;
        this.valCompanyId = valCompanyId;
        this.productId = productId;
        this.vehicleIdentifier = vehicleIdentifier;
        this.stopTariffTime = stopTariffTime;
        this.rideId = rideId;
        this.stopCode = stopCode;
        this.stopName = stopName;
        this.routeDescription = routeDescription;
        this.vehicleType = vehicleType;
        this.tProfileCode = tProfileCode;
        this.operationType = operationType;
        this.valForStop = valForStop;
        this.organizatorCode = organizatorCode;
        this.vehiKInd = vehiKInd;
        this.lastStopCode = lastStopCode;
    }

    @Override
    public final int describeContents() {
        // Returns 0 because no field holds a file descriptor, the one content flag Parcelable
        // defines.
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        // Identity gives true at once; null or another type gives false.
        if (this != other) {
            if (other instanceof TripData) {
                TripData data = (TripData)other;
                // operationType is an enum, so a reference comparison with != is enough; every
                // other field goes through the null-safe Intrinsics.areEqual.
                if (!Intrinsics.areEqual(this.stopId, data.stopId) || !Intrinsics.areEqual(this.lineId, data.lineId) || !Intrinsics.areEqual(this.lineCode, data.lineCode) || !Intrinsics.areEqual(this.rideCode, data.rideCode) || !Intrinsics.areEqual(this.vehicleCode, data.vehicleCode) || !Intrinsics.areEqual(this.valOperatorId, data.valOperatorId) || !Intrinsics.areEqual(this.valCompanyId, data.valCompanyId) || !Intrinsics.areEqual(this.productId, data.productId) || !Intrinsics.areEqual(this.vehicleIdentifier, data.vehicleIdentifier) || !Intrinsics.areEqual(this.stopTariffTime, data.stopTariffTime) || !Intrinsics.areEqual(this.rideId, data.rideId) || !Intrinsics.areEqual(this.stopCode, data.stopCode) || !Intrinsics.areEqual(this.stopName, data.stopName) || !Intrinsics.areEqual(this.routeDescription, data.routeDescription) || !Intrinsics.areEqual(this.vehicleType, data.vehicleType) || !Intrinsics.areEqual(this.tProfileCode, data.tProfileCode) || this.operationType != data.operationType || !Intrinsics.areEqual(this.valForStop, data.valForStop) || !Intrinsics.areEqual(this.organizatorCode, data.organizatorCode) || !Intrinsics.areEqual(this.vehiKInd, data.vehiKInd) || !Intrinsics.areEqual(this.lastStopCode, data.lastStopCode)) {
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
        // lastStopCodeHash starts at 0 so that a null lastStopCode needs no else branch.
        int lastStopCodeHash = 0;
        // Each nullable field maps to its own hashCode, or to 0 when null, reusing the number and
        // text locals.
        Integer number = this.stopId;
        int stopIdHash;
        if (number != null) {
            stopIdHash = number.hashCode();
        } else {
            stopIdHash = 0;
        }

        number = this.lineId;
        int lineIdHash;
        if (number != null) {
            lineIdHash = number.hashCode();
        } else {
            lineIdHash = 0;
        }

        String text = this.lineCode;
        int lineCodeHash;
        if (text != null) {
            lineCodeHash = text.hashCode();
        } else {
            lineCodeHash = 0;
        }

        text = this.rideCode;
        int rideCodeHash;
        if (text != null) {
            rideCodeHash = text.hashCode();
        } else {
            rideCodeHash = 0;
        }

        text = this.vehicleCode;
        int vehicleCodeHash;
        if (text != null) {
            vehicleCodeHash = text.hashCode();
        } else {
            vehicleCodeHash = 0;
        }

        number = this.valOperatorId;
        int valOperatorIdHash;
        if (number != null) {
            valOperatorIdHash = number.hashCode();
        } else {
            valOperatorIdHash = 0;
        }

        number = this.valCompanyId;
        int valCompanyIdHash;
        if (number != null) {
            valCompanyIdHash = number.hashCode();
        } else {
            valCompanyIdHash = 0;
        }

        text = this.productId;
        int productIdHash;
        if (text != null) {
            productIdHash = text.hashCode();
        } else {
            productIdHash = 0;
        }

        text = this.vehicleIdentifier;
        int vehicleIdentifierHash;
        if (text != null) {
            vehicleIdentifierHash = text.hashCode();
        } else {
            vehicleIdentifierHash = 0;
        }

        text = this.stopTariffTime;
        int stopTariffTimeHash;
        if (text != null) {
            stopTariffTimeHash = text.hashCode();
        } else {
            stopTariffTimeHash = 0;
        }

        number = this.rideId;
        int rideIdHash;
        if (number != null) {
            rideIdHash = number.hashCode();
        } else {
            rideIdHash = 0;
        }

        text = this.stopCode;
        int stopCodeHash;
        if (text != null) {
            stopCodeHash = text.hashCode();
        } else {
            stopCodeHash = 0;
        }

        text = this.stopName;
        int stopNameHash;
        if (text != null) {
            stopNameHash = text.hashCode();
        } else {
            stopNameHash = 0;
        }

        text = this.routeDescription;
        int routeDescriptionHash;
        if (text != null) {
            routeDescriptionHash = text.hashCode();
        } else {
            routeDescriptionHash = 0;
        }

        number = this.vehicleType;
        int vehicleTypeHash;
        if (number != null) {
            vehicleTypeHash = number.hashCode();
        } else {
            vehicleTypeHash = 0;
        }

        text = this.tProfileCode;
        int tProfileCodeHash;
        if (text != null) {
            tProfileCodeHash = text.hashCode();
        } else {
            tProfileCodeHash = 0;
        }

        CheckType type = this.operationType;
        int operationTypeHash;
        if (type != null) {
            operationTypeHash = type.hashCode();
        } else {
            operationTypeHash = 0;
        }

        number = this.valForStop;
        int valForStopHash;
        if (number != null) {
            valForStopHash = number.hashCode();
        } else {
            valForStopHash = 0;
        }

        text = this.organizatorCode;
        int organizatorCodeHash;
        if (text != null) {
            organizatorCodeHash = text.hashCode();
        } else {
            organizatorCodeHash = 0;
        }

        text = this.vehiKInd;
        int vehiKIndHash;
        if (text != null) {
            vehiKIndHash = text.hashCode();
        } else {
            vehiKIndHash = 0;
        }

        text = this.lastStopCode;
        if (text != null) {
            lastStopCodeHash = text.hashCode();
        }

        // Combines the twenty-one hashes in constructor order with the 31 multiplier, with
        // overflow wrapping silently. operationType adds the enum's identity-based hash, so this
        // value can differ between process runs even for equal field contents.
        return (((((((((((((((((((stopIdHash * 31 + lineIdHash) * 31 + lineCodeHash) * 31 + rideCodeHash) * 31 + vehicleCodeHash) * 31 + valOperatorIdHash) * 31 + valCompanyIdHash) * 31 + productIdHash) * 31 + vehicleIdentifierHash) * 31 + stopTariffTimeHash) * 31 + rideIdHash) * 31 + stopCodeHash) * 31 + stopNameHash) * 31 + routeDescriptionHash) * 31 + vehicleTypeHash) * 31 + tProfileCodeHash) * 31 + operationTypeHash) * 31 + valForStopHash) * 31 + organizatorCodeHash) * 31 + vehiKIndHash) * 31 + lastStopCodeHash;
    }

    @Override
    public final String toString() {
        // Null fields print as the text null.
        StringBuilder builder = new StringBuilder();
        builder.append("TripData(stopId=");
        builder.append(this.stopId);
        builder.append(", lineId=");
        builder.append(this.lineId);
        builder.append(", lineCode=");
        builder.append(this.lineCode);
        builder.append(", rideCode=");
        builder.append(this.rideCode);
        builder.append(", vehicleCode=");
        builder.append(this.vehicleCode);
        builder.append(", valOperatorId=");
        builder.append(this.valOperatorId);
        builder.append(", valCompanyId=");
        builder.append(this.valCompanyId);
        builder.append(", productId=");
        builder.append(this.productId);
        builder.append(", vehicleIdentifier=");
        builder.append(this.vehicleIdentifier);
        builder.append(", stopTariffTime=");
        builder.append(this.stopTariffTime);
        builder.append(", rideId=");
        builder.append(this.rideId);
        builder.append(", stopCode=");
        builder.append(this.stopCode);
        builder.append(", stopName=");
        builder.append(this.stopName);
        builder.append(", routeDescription=");
        builder.append(this.routeDescription);
        builder.append(", vehicleType=");
        builder.append(this.vehicleType);
        builder.append(", tProfileCode=");
        builder.append(this.tProfileCode);
        builder.append(", operationType=");
        builder.append(this.operationType);
        builder.append(", valForStop=");
        builder.append(this.valForStop);
        builder.append(", organizatorCode=");
        builder.append(this.organizatorCode);
        builder.append(", vehiKInd=");
        builder.append(this.vehiKInd);
        builder.append(", lastStopCode=");
        builder.append(this.lastStopCode);
        builder.append(')');
        return builder.toString();
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // Fails before anything is written if out is null.
        Intrinsics.checkNotNullParameter(out, "out");
        Integer number = this.stopId;
        // Nullable Integer layout: 0 alone for null, or 1 followed by the value. So stopId = 7
        // writes 1, 7, and a null stopId writes just 0; the reader relies on the flag to know
        // whether a second int follows.
        if (number == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            // Unboxing cannot hit null here, because the null case took the other branch.
            out.writeInt(number);
        }

        // The same flag-then-value layout follows for lineId, and below for valOperatorId,
        // valCompanyId, rideId, vehicleType and valForStop.
        number = this.lineId;
        if (number == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(number);
        }

        // Strings need no flag, since writeString records null itself and readString returns it.
        out.writeString(this.lineCode);
        out.writeString(this.rideCode);
        out.writeString(this.vehicleCode);
        number = this.valOperatorId;
        if (number == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(number);
        }

        number = this.valCompanyId;
        if (number == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(number);
        }

        out.writeString(this.productId);
        out.writeString(this.vehicleIdentifier);
        out.writeString(this.stopTariffTime);
        number = this.rideId;
        if (number == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(number);
        }

        out.writeString(this.stopCode);
        out.writeString(this.stopName);
        out.writeString(this.routeDescription);
        number = this.vehicleType;
        if (number == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(number);
        }

        out.writeString(this.tProfileCode);
        // The enum is stored by its constant name after a 1 flag, and a null operationType writes
        // only 0. The reader rebuilds it with CheckType.valueOf, which throws
        // IllegalArgumentException for a name that matches no constant.
        CheckType type = this.operationType;
        if (type == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeString(type.name());
        }

        number = this.valForStop;
        if (number == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(number);
        }

        out.writeString(this.organizatorCode);
        out.writeString(this.vehiKInd);
        // lastStopCode is written last and must stay the last argument the reader fills.
        out.writeString(this.lastStopCode);
    }

    /**
     * Rebuilds a TripData from the layout that writeToParcel produces.
     */
    public static final class TripDataCreator implements Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            // Java evaluates constructor arguments left to right, and within each conditional the
            // flag read comes before the value read. The reads below therefore consume the parcel
            // in exactly the write order, and moving one argument shifts every later read onto the
            // wrong data. For instance, a parcel starting 0, 1, 12 yields a null stopId and a
            // lineId of 12.
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Nullable values are preceded by a presence flag (0 = null).
            return new TripData(parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()),
                    parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), parcel.readString(),
                    parcel.readString(), parcel.readString(),
                    parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()),
                    parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), parcel.readString(),
                    parcel.readString(), parcel.readString(),
                    parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), parcel.readString(),
                    parcel.readString(), parcel.readString(),
                    parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), parcel.readString(),
                    parcel.readInt() == 0 ? null : CheckType.valueOf(parcel.readString()),
                    parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), parcel.readString(),
                    parcel.readString(), parcel.readString());
        }

        /**
         * Allocates an empty TripData array of the requested length, for the framework to fill
         * when it unparcels arrays of this type.
         */
        @Override
        public final Object[] newArray(int size) {
            return new TripData[size];
        }
    }
}
