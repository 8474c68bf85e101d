/*
 * Value type for a stop record with twenty-two fields: local and remote identifiers, status, codes
 * and names, area and organization data, coordinates and stake details. equals, hashCode and
 * toString each walk every field in constructor parameter order, so a new field has to go into all
 * three to keep equality, hashing and printing consistent. The three int fields stopLocalId,
 * stopId and mainStopId can never be null, while every other field is boxed or a String and may be
 * null.
 */
package app.stops;


import kotlin.jvm.internal.Intrinsics;

import app.paging.HashUtil;

import format.ToStringFormatter;

public final class Stop2 {
    public String areaCode;
    public String areaDescription;
    public Integer areaId;
    public Integer tolerance;
    public Boolean enabled;
    public String lastModification;
    public Double latitude;
    public Double longitude;
    public String orgCode;
    public String orgDescription;
    public Integer organizationId;
    public Integer parentStation;
    public String stakeNumber;
    public String stakeTypeCode;
    public String stopCode;
    public String stopDescription;
    public String stopName;
    public String stopType;
    public String stopTypeDescription;
    /**
     * Printed as "id" in toString; the shorter constructor sets it to 0.
     */
    public int stopLocalId;
    public int stopId;
    /**
     * A plain int, unlike the nullable parentStation, so it always holds a value and equals
     * compares it with !=.
     */
    public int mainStopId;

    /**
     * Parameter order here is the order equals, hashCode and toString follow, not the field
     * declaration order; many neighbouring parameters share a type (stopCode, stopType, stopName
     * and stopDescription are all String), so swapped arguments still compile.
     */
    public Stop2(int stopLocalId, int stopId, Boolean enabled, String lastModification, String stopCode, String stopType, String stopName, String stopDescription, int mainStopId, Integer parentStation, Integer tolerance, Integer areaId, String areaCode, String areaDescription, Integer organizationId, String orgCode, String orgDescription, Double latitude, Double longitude, String stopTypeDescription, String stakeNumber, String stakeTypeCode) {
        this.stopLocalId = stopLocalId;
        this.stopId = stopId;
        this.enabled = enabled;
        this.lastModification = lastModification;
        this.stopCode = stopCode;
        this.stopType = stopType;
        this.stopName = stopName;
        this.stopDescription = stopDescription;
        this.mainStopId = mainStopId;
        this.parentStation = parentStation;
        this.tolerance = tolerance;
        this.areaId = areaId;
        this.areaCode = areaCode;
        this.areaDescription = areaDescription;
        this.organizationId = organizationId;
        this.orgCode = orgCode;
        this.orgDescription = orgDescription;
        this.latitude = latitude;
        this.longitude = longitude;
        this.stopTypeDescription = stopTypeDescription;
        this.stakeNumber = stakeNumber;
        this.stakeTypeCode = stakeTypeCode;
    }

    /**
     * Same as the full constructor but with stopLocalId fixed at 0; every later argument shifts
     * one place left, so stopId comes first.
     */
    public Stop2(int stopId, Boolean enabled, String lastModification, String stopCode, String stopType, String stopName, String stopDescription, int mainStopId, Integer parentStation, Integer tolerance, Integer areaId, String areaCode, String areaDescription, Integer organizationId, String orgCode, String orgDescription, Double latitude, Double longitude, String stopTypeDescription, String stakeNumber, String stakeTypeCode) {
        this(0, stopId, enabled, lastModification, stopCode, stopType, stopName, stopDescription, mainStopId, parentStation, tolerance, areaId, areaCode, areaDescription, organizationId, orgCode, orgDescription, latitude, longitude, stopTypeDescription, stakeNumber, stakeTypeCode);
    }

    /**
     * Returns false at the first differing field, checking the three int fields with != and all
     * others through Intrinsics.areEqual, where null equals only null.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Stop2)) {
            return false;
        }
        Stop2 other = (Stop2) obj;
        // Checked first, so two stops identical in every other field but with different
        // stopLocalId, such as 0 from the shorter constructor and any other value, are unequal.
        if (this.stopLocalId != other.stopLocalId) {
            return false;
        }
        if (this.stopId != other.stopId) {
            return false;
        }
        // enabled is a nullable Boolean, so null, true and false are three distinct states here.
        if (!Intrinsics.areEqual(this.enabled, other.enabled)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastModification, other.lastModification)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.stopCode, other.stopCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.stopType, other.stopType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.stopName, other.stopName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.stopDescription, other.stopDescription)) {
            return false;
        }
        if (this.mainStopId != other.mainStopId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.parentStation, other.parentStation)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tolerance, other.tolerance)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.areaId, other.areaId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.areaCode, other.areaCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.areaDescription, other.areaDescription)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.organizationId, other.organizationId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.orgCode, other.orgCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.orgDescription, other.orgDescription)) {
            return false;
        }
        // Coordinates are boxed Doubles compared with Double.equals, so NaN matches NaN while 0.0
        // and -0.0 count as different; close but unequal coordinates never match.
        if (!Intrinsics.areEqual(this.latitude, other.latitude)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.longitude, other.longitude)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.stopTypeDescription, other.stopTypeDescription)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.stakeNumber, other.stakeNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.stakeTypeCode, other.stakeTypeCode)) {
            return false;
        }
        return true;
    }

    /**
     * Builds the hash as a base-31 polynomial over all fields in equals order: each step adds a
     * field's hash to the running total and multiplies by 31, with null contributing 0; int
     * overflow wraps silently.
     */
    @Override
    public final int hashCode() {
        // Example: with the shorter constructor stopLocalId is 0, so localIdHash is 0 * 31 = 0
        // before stopId goes to HashUtil.combine.
        int localIdHash = Integer.hashCode(this.stopLocalId) * 31;
        int stopIdHash = HashUtil.combine(this.stopId, localIdHash, 31);
        Boolean enabled = this.enabled;
        int stakeTypeCodeHash = 0;
        // Boolean.TRUE hashes to 1231 and Boolean.FALSE to 1237, so a null enabled (0) hashes
        // differently from either. Example: stopIdHash 10 with enabled true gives (10 + 1231) * 31
        // = 38471.
        int enabledHash = (stopIdHash + (enabled != null ? enabled.hashCode() : 0)) * 31;
        String lastModification = this.lastModification;
        int lastModificationHash = (enabledHash + (lastModification != null ? lastModification.hashCode() : 0)) * 31;
        String stopCode = this.stopCode;
        int stopCodeHash = (lastModificationHash + (stopCode != null ? stopCode.hashCode() : 0)) * 31;
        String stopType = this.stopType;
        int stopTypeHash = (stopCodeHash + (stopType != null ? stopType.hashCode() : 0)) * 31;
        String stopName = this.stopName;
        int stopNameHash = (stopTypeHash + (stopName != null ? stopName.hashCode() : 0)) * 31;
        String stopDescription = this.stopDescription;
        // mainStopId is a primitive, so like stopId it goes through HashUtil.combine with the
        // total so far and 31, with no null check.
        int mainStopIdHash = HashUtil.combine(this.mainStopId, (stopNameHash + (stopDescription != null ? stopDescription.hashCode() : 0)) * 31, 31);
        Integer parentStation = this.parentStation;
        int parentStationHash = (mainStopIdHash + (parentStation != null ? parentStation.hashCode() : 0)) * 31;
        Integer tolerance = this.tolerance;
        int toleranceHash = (parentStationHash + (tolerance != null ? tolerance.hashCode() : 0)) * 31;
        Integer areaId = this.areaId;
        int areaIdHash = (toleranceHash + (areaId != null ? areaId.hashCode() : 0)) * 31;
        String areaCode = this.areaCode;
        int areaCodeHash = (areaIdHash + (areaCode != null ? areaCode.hashCode() : 0)) * 31;
        String areaDescription = this.areaDescription;
        int areaDescriptionHash = (areaCodeHash + (areaDescription != null ? areaDescription.hashCode() : 0)) * 31;
        Integer organizationId = this.organizationId;
        int organizationIdHash = (areaDescriptionHash + (organizationId != null ? organizationId.hashCode() : 0)) * 31;
        String orgCode = this.orgCode;
        int orgCodeHash = (organizationIdHash + (orgCode != null ? orgCode.hashCode() : 0)) * 31;
        String orgDescription = this.orgDescription;
        int orgDescriptionHash = (orgCodeHash + (orgDescription != null ? orgDescription.hashCode() : 0)) * 31;
        Double latitude = this.latitude;
        int latitudeHash = (orgDescriptionHash + (latitude != null ? latitude.hashCode() : 0)) * 31;
        Double longitude = this.longitude;
        int longitudeHash = (latitudeHash + (longitude != null ? longitude.hashCode() : 0)) * 31;
        String stopTypeDescription = this.stopTypeDescription;
        int stopTypeDescriptionHash = (longitudeHash + (stopTypeDescription != null ? stopTypeDescription.hashCode() : 0)) * 31;
        String stakeNumber = this.stakeNumber;
        int stakeNumberHash = (stopTypeDescriptionHash + (stakeNumber != null ? stakeNumber.hashCode() : 0)) * 31;
        String stakeTypeCode = this.stakeTypeCode;
        // The last field is added without a final multiply by 31, matching the closing step in
        // Line2.hashCode.
        if (stakeTypeCode != null) {
            stakeTypeCodeHash = stakeTypeCode.hashCode();
        }
        return stakeNumberHash + stakeTypeCodeHash;
    }

    /**
     * Prints stopLocalId under the label "id" and every other field under its own name; null
     * fields appear as "null" through StringBuilder.append. The last field and ')' are handed to
     * ToStringFormatter.finish.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Stop(id=");
        sb.append(this.stopLocalId);
        sb.append(", stopId=");
        sb.append(this.stopId);
        sb.append(", enabled=");
        sb.append(this.enabled);
        sb.append(", lastModification=");
        sb.append(this.lastModification);
        sb.append(", stopCode=");
        sb.append(this.stopCode);
        sb.append(", stopType=");
        sb.append(this.stopType);
        sb.append(", stopName=");
        sb.append(this.stopName);
        sb.append(", stopDescription=");
        sb.append(this.stopDescription);
        sb.append(", mainStopId=");
        sb.append(this.mainStopId);
        sb.append(", parentStation=");
        sb.append(this.parentStation);
        sb.append(", tolerance=");
        sb.append(this.tolerance);
        sb.append(", areaId=");
        sb.append(this.areaId);
        sb.append(", areaCode=");
        sb.append(this.areaCode);
        sb.append(", areaDescription=");
        sb.append(this.areaDescription);
        sb.append(", organizationId=");
        sb.append(this.organizationId);
        sb.append(", orgCode=");
        sb.append(this.orgCode);
        sb.append(", orgDescription=");
        sb.append(this.orgDescription);
        sb.append(", latitude=");
        sb.append(this.latitude);
        sb.append(", longitude=");
        sb.append(this.longitude);
        sb.append(", stopTypeDescription=");
        sb.append(this.stopTypeDescription);
        sb.append(", stakeNumber=");
        sb.append(this.stakeNumber);
        sb.append(", stakeTypeCode=");
        return ToStringFormatter.finish(sb, this.stakeTypeCode, ')');
    }
}
