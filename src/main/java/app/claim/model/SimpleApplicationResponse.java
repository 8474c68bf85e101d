/*
 * Immutable holder for ten application attributes, any of which may be null: strings for validity
 * bounds, code, description, status and type, and boxed Integers for the three ids. Nothing is
 * validated on construction; equals compares every field with null-aware equality, hashCode treats
 * null as 0, and toString prints null fields as "null".
 */
package app.claim.model;

import kotlin.jvm.internal.Intrinsics;

public final class SimpleApplicationResponse {
    public final String appValidityEnd;
    public final String appValidityStart;
    public final String applicationCode;
    public final String applicationDesc;
    /**
     * Boxed Integer rather than int so an absent id can be null; equals compares the numeric
     * values, not the box identity.
     */
    public final Integer applicationId;
    public final String applicationStatus;
    public final String applicationType;
    public final Integer clientAccountId;
    public final Integer clientId;
    public final String passengerAccountId;

    /**
     * Arguments are stored as given with no null checks, so any combination of nulls is accepted.
     */
    public SimpleApplicationResponse(String appValidityEnd, String appValidityStart, String applicationCode, String applicationDesc, Integer applicationId, String applicationStatus, String applicationType, Integer clientAccountId, Integer clientId, String passengerAccountId) {
        this.appValidityEnd = appValidityEnd;
        this.appValidityStart = appValidityStart;
        this.applicationCode = applicationCode;
        this.applicationDesc = applicationDesc;
        this.applicationId = applicationId;
        this.applicationStatus = applicationStatus;
        this.applicationType = applicationType;
        this.clientAccountId = clientAccountId;
        this.clientId = clientId;
        this.passengerAccountId = passengerAccountId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SimpleApplicationResponse)) {
            return false;
        }
        SimpleApplicationResponse simpleApplicationResponse = (SimpleApplicationResponse) obj;
        // Intrinsics.areEqual treats two nulls as equal and null versus non-null as different, so
        // a missing field matches only another missing field. Fields are checked in declaration
        // order and the first mismatch returns false.
        if (!Intrinsics.areEqual(this.appValidityEnd, simpleApplicationResponse.appValidityEnd)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.appValidityStart, simpleApplicationResponse.appValidityStart)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.applicationCode, simpleApplicationResponse.applicationCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.applicationDesc, simpleApplicationResponse.applicationDesc)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.applicationId, simpleApplicationResponse.applicationId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.applicationStatus, simpleApplicationResponse.applicationStatus)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.applicationType, simpleApplicationResponse.applicationType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.clientAccountId, simpleApplicationResponse.clientAccountId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.clientId, simpleApplicationResponse.clientId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.passengerAccountId, simpleApplicationResponse.passengerAccountId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String appValidityEnd = this.appValidityEnd;
        // i holds passengerAccountId's hash and stays 0 when that field is null.
        int i = 0;
        // Each step adds the next field's hash, or 0 for null, and multiplies by 31; the last
        // field is added without a multiply, giving the usual 31-based fold. Example: with only
        // clientId set to 5, hash9 is (0 + 5) * 31 = 155 and the result is 155; with every field
        // null the result is 0.
        int hash1 = (appValidityEnd == null ? 0 : appValidityEnd.hashCode()) * 31;
        String appValidityStart = this.appValidityStart;
        int hash2 = (hash1 + (appValidityStart == null ? 0 : appValidityStart.hashCode())) * 31;
        String applicationCode = this.applicationCode;
        int hash3 = (hash2 + (applicationCode == null ? 0 : applicationCode.hashCode())) * 31;
        String applicationDesc = this.applicationDesc;
        int hash4 = (hash3 + (applicationDesc == null ? 0 : applicationDesc.hashCode())) * 31;
        Integer applicationId = this.applicationId;
        int hash5 = (hash4 + (applicationId == null ? 0 : applicationId.hashCode())) * 31;
        String applicationStatus = this.applicationStatus;
        int hash6 = (hash5 + (applicationStatus == null ? 0 : applicationStatus.hashCode())) * 31;
        String applicationType = this.applicationType;
        int hash7 = (hash6 + (applicationType == null ? 0 : applicationType.hashCode())) * 31;
        Integer clientAccountId = this.clientAccountId;
        int hash8 = (hash7 + (clientAccountId == null ? 0 : clientAccountId.hashCode())) * 31;
        Integer clientId = this.clientId;
        int hash9 = (hash8 + (clientId == null ? 0 : clientId.hashCode())) * 31;
        String passengerAccountId = this.passengerAccountId;
        if (passengerAccountId != null) {
            i = passengerAccountId.hashCode();
        }
        return hash9 + i;
    }

    @Override
    public final String toString() {
        // The initial text already holds the first label, so the appends begin with its value.
        StringBuilder sb = new StringBuilder("SimpleApplicationResponse(appValidityEnd=");
        sb.append(this.appValidityEnd);
        sb.append(", appValidityStart=");
        sb.append(this.appValidityStart);
        sb.append(", applicationCode=");
        sb.append(this.applicationCode);
        sb.append(", applicationDesc=");
        sb.append(this.applicationDesc);
        sb.append(", applicationId=");
        sb.append(this.applicationId);
        sb.append(", applicationStatus=");
        sb.append(this.applicationStatus);
        sb.append(", applicationType=");
        sb.append(this.applicationType);
        sb.append(", clientAccountId=");
        sb.append(this.clientAccountId);
        sb.append(", clientId=");
        sb.append(this.clientId);
        sb.append(", passengerAccountId=");
        sb.append(this.passengerAccountId);
        sb.append(')');
        return sb.toString();
    }
}
