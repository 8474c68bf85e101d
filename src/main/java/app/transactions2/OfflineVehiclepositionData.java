/*
 * Parcelable description of a vehicle known offline: line, vehicle and transport-mean codes,
 * operator id, vehicle kind, identifier, and a list of code/value parameters. writeToParcel and
 * OfflineVehiclepositionDataCreator must agree on order: three strings, a flagged optional int,
 * two strings, then a flagged and counted list. Each list element is an AdditionalParameter2
 * written as two strings. AdditionalParameter2 rejects a null code at construction, which lets its
 * hashCode and parcel round trip rely on the code being present.
 */
package app.transactions2;

import android.os.Parcel;
import android.os.Parcelable;

import app.claim.model.ClaimUtils;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class OfflineVehiclepositionData implements Parcelable {

    /**
     * Android looks up this static CREATOR to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<OfflineVehiclepositionData> CREATOR = new OfflineVehiclepositionDataCreator();
    public final String lineCode;

    public final String vehicleCode;

    public final String transportMeanCode;


    /**
     * May be null; in the parcel it is preceded by a 0 (absent) or non-zero flag.
     */
    public final Integer valOperatorId;

    public final String vehiKind;

    public final String vehicleIdentifier;

    public final List<AdditionalParameter2> additionalParameters;

    public OfflineVehiclepositionData(String lineCode, String vehicleCode, String transportMeanCode, Integer valOperatorId, String vehiKind, String vehicleIdentifier, List<AdditionalParameter2> additionalParameters) {
        this.lineCode = lineCode;
        this.vehicleCode = vehicleCode;
        this.transportMeanCode = transportMeanCode;
        this.valOperatorId = valOperatorId;
        this.vehiKind = vehiKind;
        this.vehicleIdentifier = vehicleIdentifier;
        this.additionalParameters = additionalParameters;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if ( !(o instanceof OfflineVehiclepositionData)) return false;
        OfflineVehiclepositionData other = (OfflineVehiclepositionData) o;
        if ( !Intrinsics.areEqual(lineCode, other.lineCode)) return false;
        if ( !Intrinsics.areEqual(vehicleCode, other.vehicleCode)) return false;
        if ( !Intrinsics.areEqual(transportMeanCode, other.transportMeanCode)) return false;
        if ( !Intrinsics.areEqual(valOperatorId, other.valOperatorId)) return false;
        if ( !Intrinsics.areEqual(vehiKind, other.vehiKind)) return false;
        if ( !Intrinsics.areEqual(vehicleIdentifier, other.vehicleIdentifier)) return false;
        return Intrinsics.areEqual(additionalParameters, other.additionalParameters);
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier chain in field order with null counting as 0, so an instance with
        // all seven fields null hashes to 0.
        int result = (lineCode == null ? 0 : lineCode.hashCode()) * 31;
        result = (result + (vehicleCode == null ? 0 : vehicleCode.hashCode())) * 31;
        result = (result + (transportMeanCode == null ? 0 : transportMeanCode.hashCode())) * 31;
        result = (result + (valOperatorId == null ? 0 : valOperatorId.hashCode())) * 31;
        result = (result + (vehiKind == null ? 0 : vehiKind.hashCode())) * 31;
        result = (result + (vehicleIdentifier == null ? 0 : vehicleIdentifier.hashCode())) * 31;
        return result + (additionalParameters == null ? 0 : additionalParameters.hashCode());
    }

    @Override
    public String toString() {
        return new StringBuilder("OfflineVehiclepositionData(lineCode=").append(lineCode).append(", vehicleCode=").append(vehicleCode).append(", transportMeanCode=").append(transportMeanCode).append(", valOperatorId=").append(valOperatorId).append(", vehiKind=").append(vehiKind).append(", vehicleIdentifier=").append(vehicleIdentifier).append(", additionalParameters=").append(additionalParameters).append(')').toString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The field order here is the wire format, and createFromParcel reads the same sequence,
        // so adding or moving a field means changing both.
        out.writeString(lineCode);
        out.writeString(vehicleCode);
        out.writeString(transportMeanCode);
        // The reader expects a flag int and, if it is non-zero, the value int, so
        // writeOptionalInt's output here has to be that pair.
        if (valOperatorId == null) {
            out.writeInt(0);
        } else {
            ClaimUtils.writeOptionalInt(out, 1, valOperatorId);
        }
        out.writeString(vehiKind);
        out.writeString(vehicleIdentifier);
        // A null list is a single 0. A non-null list is 1, its size, then each element's two
        // strings, so an empty list round-trips as empty, not null.
        if (additionalParameters == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(additionalParameters.size());
            Iterator iterator = additionalParameters.iterator();
            while (iterator.hasNext()) {
                ((AdditionalParameter2) iterator.next()).writeToParcel(out, flags);
            }
        }
    }

    /**
     * Code/value pair in which the code is required and the value may be null.
     */
    public final static class AdditionalParameter2 implements Parcelable {

        public static final Parcelable.Creator<AdditionalParameter2> CREATOR = new AdditionalParameterCreator();
        public final String parameterCode;


        public final String parameterValue;

        public AdditionalParameter2(String parameterCode, String parameterValue) {
            // Throws if parameterCode is null, so every instance has a non-null code; hashCode
            // relies on this when it calls parameterCode.hashCode() without a check.
            Intrinsics.checkNotNullParameter(parameterCode, "parameterCode");

            this.parameterCode = parameterCode;
            this.parameterValue = parameterValue;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            // Both strings compare null-safely, and a null or other-typed argument falls through
            // to false.
            if (o instanceof AdditionalParameter2) {
                AdditionalParameter2 o1 = (AdditionalParameter2) o;
                if ( !Intrinsics.areEqual(parameterCode, o1.parameterCode)) return false;
                return Intrinsics.areEqual(parameterValue, o1.parameterValue);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Example: code "A" (hash 65) with a null value gives 65 * 31 + 0 = 2015.
            int result = parameterCode.hashCode() * 31;
            return result + (parameterValue == null ? 0 : parameterValue.hashCode());
        }

        @Override
        public String toString() {
            return new StringBuilder("AdditionalParameter(parameterCode=").append(parameterCode).append(", parameterValue=").append(parameterValue).append(')').toString();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            // Code goes first and value second; the creator reads them in that order because Java
            // evaluates constructor arguments left to right.
            out.writeString(parameterCode);
            out.writeString(parameterValue);
        }

        public static final class AdditionalParameterCreator implements Parcelable.Creator {
            @Override
            public Object createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // If the first string read is null, the constructor's non-null check throws, so a
                // mismatched parcel fails here instead of producing an instance without a code.
                return new AdditionalParameter2(parcel.readString(), parcel.readString());
            }

            @Override
            public Object[] newArray(int size) {
                return new AdditionalParameter2[size];
            }
        }
    }

    public final static class OfflineVehiclepositionDataCreator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            String lineCode = parcel.readString();
            String vehicleCode = parcel.readString();
            String transportMeanCode = parcel.readString();
            // The flag comes first, then the value only when the flag is non-zero, mirroring
            // writeToParcel.
            Integer valOperatorId = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
            String vehiKind = parcel.readString();
            String vehicleIdentifier = parcel.readString();
            ArrayList<AdditionalParameter2> additionalParameters = null;
            if (parcel.readInt() != 0) {
                int size = parcel.readInt();
                // A negative count from a corrupt parcel makes the ArrayList constructor throw
                // IllegalArgumentException. The loop stops when the index equals size.
                ArrayList<AdditionalParameter2> values = new ArrayList<>(size);
                for (int index = 0; index != size; index++) { values.add(AdditionalParameter2.CREATOR.createFromParcel(parcel)); }
                additionalParameters = values;
            }
            return new OfflineVehiclepositionData(lineCode, vehicleCode, transportMeanCode, valOperatorId, vehiKind, vehicleIdentifier, additionalParameters);
        }

        @Override
        public Object[] newArray(int size) {
            // Typed array so Parcel can build arrays with the right component type.
            return new OfflineVehiclepositionData[size];
        }
    }
}
