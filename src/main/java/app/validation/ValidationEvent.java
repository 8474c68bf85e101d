/*
 * Holds one validation event as public mutable fields, with names for its stop, line, device,
 * client and trip, and gives it value semantics across every field. The full constructor
 * null-checks nine parameters and stores all fields; the shorter constructor delegates to it with
 * fixed values. equals compares every field, and hashCode folds them in the same order with
 * multiplier 31, partly through HashUtils.mixHash. toString prints every field under the label
 * CiCo. Because any field can be reassigned, an instance's equality and hash change when its
 * fields do, so an instance used as a hash key should not be modified.
 */
package app.validation;

import app.util.HashUtils;


import kotlin.jvm.internal.Intrinsics;




public final class ValidationEvent
{
    /**
     * This field is nullable, like the other boxed Integer fields. hashCode counts a null here as
     * 0, and toString labels it id.
     */
    public Integer cicoId;
    public String clientIdType;
    public int clientAccountId;
    public int clientIdId;
    public String deviceSeries;
    public String deviceType;
    /**
     * Required at construction and kept as text; nothing here parses it.
     */
    public String eventDate;
    public boolean isMainValidation;
    public String lineCode;
    public String lineName;
    public Integer lineType;
    public double longitude;
    public String mediaType;
    public int operationCounter;
    public String sequenceType;
    public int valCompanyId;
    public String validationSetType;
    public String validationStatus;
    public String validationType;
    public String stopDescription;
    public String tripStartDateTime;
    public String tripEndDateTime;
    public String tProfileCode;
    public String stopCode;
    public String transportMeanCode;
    /**
     * Like longitude, this is compared with Double.compare in equals, so NaN equals NaN while 0.0
     * and -0.0 differ.
     */
    public double latitude;
    public Integer stopType;
    public Integer stopId;
    public String operatorName;
    public Integer lineId;
    public String location;
    
    /**
     * Rejects null for validationSetType, transportMeanCode, deviceType, deviceSeries, mediaType,
     * validationStatus, eventDate, validationType and clientIdType through checkNotNullParameter,
     * which throws before any field is assigned. Every other reference parameter may be null.
     * Values are stored as given with no range checks, so latitude and longitude accept any
     * double.
     */
    public ValidationEvent(final Integer cicoId, final String validationSetType, final String transportMeanCode, final String deviceType, final String deviceSeries, final String mediaType, final String stopDescription, final double longitude, final double latitude, final Integer stopType, final String validationStatus, final Integer stopId, final String operatorName, final Integer lineId, final String lineName, final Integer lineType, final String eventDate, final String validationType, final int valCompanyId, final boolean isMainValidation, final String lineCode, final String clientIdType, final int clientAccountId, final int clientIdId, final int operationCounter, final String location, final String sequenceType, final String tripStartDateTime, final String tripEndDateTime, final String tProfileCode, final String stopCode) {
        Intrinsics.checkNotNullParameter(validationSetType, "validationSetType");
        Intrinsics.checkNotNullParameter(transportMeanCode, "transportMeanCode");
        Intrinsics.checkNotNullParameter(deviceType, "deviceType");
        Intrinsics.checkNotNullParameter(deviceSeries, "deviceSeries");
        Intrinsics.checkNotNullParameter(mediaType, "mediaType");
        Intrinsics.checkNotNullParameter(validationStatus, "validationStatus");
        Intrinsics.checkNotNullParameter(eventDate, "eventDate");
        Intrinsics.checkNotNullParameter(validationType, "validationType");
        Intrinsics.checkNotNullParameter(clientIdType, "clientIdType");
        this.cicoId = cicoId;
        this.validationSetType = validationSetType;
        this.transportMeanCode = transportMeanCode;
        this.deviceType = deviceType;
        this.deviceSeries = deviceSeries;
        this.mediaType = mediaType;
        this.stopDescription = stopDescription;
        this.longitude = longitude;
        this.latitude = latitude;
        this.stopType = stopType;
        this.validationStatus = validationStatus;
        this.stopId = stopId;
        this.operatorName = operatorName;
        this.lineId = lineId;
        this.lineName = lineName;
        this.lineType = lineType;
        this.eventDate = eventDate;
        this.validationType = validationType;
        this.valCompanyId = valCompanyId;
        this.isMainValidation = isMainValidation;
        this.lineCode = lineCode;
        this.clientIdType = clientIdType;
        this.clientAccountId = clientAccountId;
        this.clientIdId = clientIdId;
        this.operationCounter = operationCounter;
        this.location = location;
        this.sequenceType = sequenceType;
        this.tripStartDateTime = tripStartDateTime;
        this.tripEndDateTime = tripEndDateTime;
        this.tProfileCode = tProfileCode;
        this.stopCode = stopCode;
    }
    
    // Uses id 1 and device series "1"; sequence type and trip times stay unset.
    public ValidationEvent(final String validationSetType, final String transportMeanCode, final String deviceType, final String mediaType, final String stopDescription, final double longitude, final double latitude, final Integer stopType, final String validationStatus, final Integer stopId, final String operatorName, final Integer lineId, final String lineName, final Integer lineType, final String eventDate, final String validationType, final int valCompanyId, final boolean isMainValidation, final String lineCode, final String clientIdType, final int clientAccountId, final int clientIdId, final int operationCounter, final String location, final String tProfileCode, final String stopCode) {
        // This constructor checks none of its own parameters; the required ones reach the null
        // checks in the delegated constructor, and the deviceSeries it passes is always non-null.
        this(1, validationSetType, transportMeanCode, deviceType, "1", mediaType, stopDescription, longitude, latitude, stopType, validationStatus, stopId, operatorName, lineId, lineName, lineType, eventDate, validationType, valCompanyId, isMainValidation, lineCode, clientIdType, clientAccountId, clientIdId, operationCounter, location, null, null, null, tProfileCode, stopCode);
    }
    
    /**
     * Returns true only when every field matches, including sequenceType and the trip times, so
     * events built by different constructors are equal only if those fields also agree. The
     * instanceof test makes a null argument give false.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ValidationEvent)) {
            return false;
        }
        final ValidationEvent validationEvent = (ValidationEvent)o;
        // Reference fields go through Intrinsics.areEqual, which treats two nulls as equal. The
        // doubles use Double.compare, and the int and boolean fields use ==.
        return Intrinsics.areEqual(this.cicoId, validationEvent.cicoId) && Intrinsics.areEqual(this.validationSetType, validationEvent.validationSetType) && Intrinsics.areEqual(this.transportMeanCode, validationEvent.transportMeanCode) && Intrinsics.areEqual(this.deviceType, validationEvent.deviceType) && Intrinsics.areEqual(this.deviceSeries, validationEvent.deviceSeries) && Intrinsics.areEqual(this.mediaType, validationEvent.mediaType) && Intrinsics.areEqual(this.stopDescription, validationEvent.stopDescription) && Double.compare(this.longitude, validationEvent.longitude) == 0 && Double.compare(this.latitude, validationEvent.latitude) == 0 && Intrinsics.areEqual(this.stopType, validationEvent.stopType) && Intrinsics.areEqual(this.validationStatus, validationEvent.validationStatus) && Intrinsics.areEqual(this.stopId, validationEvent.stopId) && Intrinsics.areEqual(this.operatorName, validationEvent.operatorName) && Intrinsics.areEqual(this.lineId, validationEvent.lineId) && Intrinsics.areEqual(this.lineName, validationEvent.lineName) && Intrinsics.areEqual(this.lineType, validationEvent.lineType) && Intrinsics.areEqual(this.eventDate, validationEvent.eventDate) && Intrinsics.areEqual(this.validationType, validationEvent.validationType) && this.valCompanyId == validationEvent.valCompanyId && this.isMainValidation == validationEvent.isMainValidation && Intrinsics.areEqual(this.lineCode, validationEvent.lineCode) && Intrinsics.areEqual(this.clientIdType, validationEvent.clientIdType) && this.clientAccountId == validationEvent.clientAccountId && this.clientIdId == validationEvent.clientIdId && this.operationCounter == validationEvent.operationCounter && Intrinsics.areEqual(this.location, validationEvent.location) && Intrinsics.areEqual(this.sequenceType, validationEvent.sequenceType) && Intrinsics.areEqual(this.tripStartDateTime, validationEvent.tripStartDateTime) && Intrinsics.areEqual(this.tripEndDateTime, validationEvent.tripEndDateTime) && Intrinsics.areEqual(this.tProfileCode, validationEvent.tProfileCode) && Intrinsics.areEqual(this.stopCode, validationEvent.stopCode);
    }
    
    /**
     * Folds the fields, in the order equals compares them, into one int. Nullable fields are
     * hashed inline as 0 when null and added after the running value is multiplied by 31. The
     * parameters the constructor null-checks, the two doubles and the int fields instead go
     * through HashUtils.mixHash together with the running value and 31. int arithmetic wraps
     * silently on overflow.
     */
    @Override
    public int hashCode() {
        final Integer cicoId = this.cicoId;
        int stopCodeHash = 0;
        int cicoIdHash;
        if (cicoId == null) {
            cicoIdHash = 0;
        }
        else {
            cicoIdHash = cicoId.hashCode();
        }
        // cicoId's hash times 31 seeds the chain. The five required strings from validationSetType
        // to mediaType are then mixed in, innermost call first, and each call's result becomes the
        // next call's running value.
        int afterMediaType = HashUtils.mixHash(this.mediaType, HashUtils.mixHash(this.deviceSeries, HashUtils.mixHash(this.deviceType, HashUtils.mixHash(this.transportMeanCode, HashUtils.mixHash(this.validationSetType, cicoIdHash * 31, 31), 31), 31), 31), 31);
        final String stopDescription = this.stopDescription;
        int stopDescriptionHash;
        if (stopDescription == null) {
            stopDescriptionHash = 0;
        }
        else {
            stopDescriptionHash = stopDescription.hashCode();
        }
        // stopDescription is added to the mediaType result, and the sum is multiplied by 31 before
        // longitude and latitude are mixed in.
        int afterLatitude = HashUtils.mixHash(this.latitude, HashUtils.mixHash(this.longitude, (afterMediaType + stopDescriptionHash) * 31, 31), 31);
        final Integer stopType = this.stopType;
        int stopTypeHash;
        if (stopType == null) {
            stopTypeHash = 0;
        }
        else {
            stopTypeHash = stopType.hashCode();
        }
        // stopType is added before validationStatus is mixed in.
        final int afterValidationStatus = HashUtils.mixHash(this.validationStatus, (afterLatitude + stopTypeHash) * 31, 31);
        final Integer stopId = this.stopId;
        int stopIdHash;
        if (stopId == null) {
            stopIdHash = 0;
        }
        else {
            stopIdHash = stopId.hashCode();
        }
        final String operatorName = this.operatorName;
        int operatorNameHash;
        if (operatorName == null) {
            operatorNameHash = 0;
        }
        else {
            operatorNameHash = operatorName.hashCode();
        }
        final Integer lineId = this.lineId;
        int lineIdHash;
        if (lineId == null) {
            lineIdHash = 0;
        }
        else {
            lineIdHash = lineId.hashCode();
        }
        final String lineName = this.lineName;
        int lineNameHash;
        if (lineName == null) {
            lineNameHash = 0;
        }
        else {
            lineNameHash = lineName.hashCode();
        }
        final Integer lineType = this.lineType;
        int lineTypeHash;
        if (lineType == null) {
            lineTypeHash = 0;
        }
        else {
            lineTypeHash = lineType.hashCode();
        }
        // The five nullable fields from stopId to lineType are added one at a time, with a
        // multiplication by 31 between steps, before eventDate and validationType are mixed in.
        final int afterValidationType = HashUtils.mixHash(this.validationType, HashUtils.mixHash(this.eventDate, (((((afterValidationStatus + stopIdHash) * 31 + operatorNameHash) * 31 + lineIdHash) * 31 + lineNameHash) * 31 + lineTypeHash) * 31, 31), 31);
        final int valCompanyId = this.valCompanyId;
        final boolean isMainValidation = this.isMainValidation;
        int mainValidationHash;
        // Gives 1 for true and 0 for false; the assignment inside the test already produces that
        // value.
        if ((mainValidationHash = isMainValidation ? 1 : 0) != 0) {
            mainValidationHash = 1;
        }
        // In this call the running value goes in without a prior multiplication by 31. The boolean
        // and lineCode are added to the result below.
        final int afterValCompanyId = HashUtils.mixHash(valCompanyId, afterValidationType, 31);
        final String lineCode = this.lineCode;
        int lineCodeHash;
        if (lineCode == null) {
            lineCodeHash = 0;
        }
        else {
            lineCodeHash = lineCode.hashCode();
        }
        // After the boolean and lineCode are added, clientIdType and the three int counters are
        // mixed in, innermost call first.
        final int afterOperationCounter = HashUtils.mixHash(this.operationCounter, HashUtils.mixHash(this.clientIdId, HashUtils.mixHash(this.clientAccountId, HashUtils.mixHash(this.clientIdType, ((afterValCompanyId + mainValidationHash) * 31 + lineCodeHash) * 31, 31), 31), 31), 31);
        final String location = this.location;
        int locationHash;
        if (location == null) {
            locationHash = 0;
        }
        else {
            locationHash = location.hashCode();
        }
        final String sequenceType = this.sequenceType;
        int sequenceTypeHash;
        if (sequenceType == null) {
            sequenceTypeHash = 0;
        }
        else {
            sequenceTypeHash = sequenceType.hashCode();
        }
        final String tripStartDateTime = this.tripStartDateTime;
        int tripStartDateTimeHash;
        if (tripStartDateTime == null) {
            tripStartDateTimeHash = 0;
        }
        else {
            tripStartDateTimeHash = tripStartDateTime.hashCode();
        }
        final String tripEndDateTime = this.tripEndDateTime;
        int tripEndDateTimeHash;
        if (tripEndDateTime == null) {
            tripEndDateTimeHash = 0;
        }
        else {
            tripEndDateTimeHash = tripEndDateTime.hashCode();
        }
        final String tProfileCode = this.tProfileCode;
        int tProfileCodeHash;
        if (tProfileCode == null) {
            tProfileCodeHash = 0;
        }
        else {
            tProfileCodeHash = tProfileCode.hashCode();
        }
        final String stopCode = this.stopCode;
        if (stopCode != null) {
            stopCodeHash = stopCode.hashCode();
        }
        // Adds the last six nullable fields in order, multiplying by 31 before each one. For
        // example, if all six are null, the result is afterOperationCounter times 31^5, that is
        // times 28629151, wrapped to int.
        return (((((afterOperationCounter + locationHash) * 31 + sequenceTypeHash) * 31 + tripStartDateTimeHash) * 31 + tripEndDateTimeHash) * 31 + tProfileCodeHash) * 31 + stopCodeHash;
    }
    
    /**
     * Lists every field in the order equals compares them; a null value prints as null.
     */
    @Override
    public String toString() {
        // The label is CiCo and cicoId appears as id, so the output starts like CiCo(id=1,
        // validationSetType= rather than with the class or field name.
        final StringBuilder sb = new StringBuilder("CiCo(id=");
        sb.append(this.cicoId);
        sb.append(", validationSetType=");
        sb.append(this.validationSetType);
        sb.append(", transportMeanCode=");
        sb.append(this.transportMeanCode);
        sb.append(", deviceType=");
        sb.append(this.deviceType);
        sb.append(", deviceSeries=");
        sb.append(this.deviceSeries);
        sb.append(", mediaType=");
        sb.append(this.mediaType);
        sb.append(", stopDescription=");
        sb.append(this.stopDescription);
        sb.append(", longitude=");
        sb.append(this.longitude);
        sb.append(", latitude=");
        sb.append(this.latitude);
        sb.append(", stopType=");
        sb.append(this.stopType);
        sb.append(", validationStatus=");
        sb.append(this.validationStatus);
        sb.append(", stopId=");
        sb.append(this.stopId);
        sb.append(", operatorName=");
        sb.append(this.operatorName);
        sb.append(", lineId=");
        sb.append(this.lineId);
        sb.append(", lineName=");
        sb.append(this.lineName);
        sb.append(", lineType=");
        sb.append(this.lineType);
        sb.append(", eventDate=");
        sb.append(this.eventDate);
        sb.append(", validationType=");
        sb.append(this.validationType);
        sb.append(", valCompanyId=");
        sb.append(this.valCompanyId);
        sb.append(", isMainValidation=");
        sb.append(this.isMainValidation);
        sb.append(", lineCode=");
        sb.append(this.lineCode);
        sb.append(", clientIdType=");
        sb.append(this.clientIdType);
        sb.append(", clientAccountId=");
        sb.append(this.clientAccountId);
        sb.append(", clientIdId=");
        sb.append(this.clientIdId);
        sb.append(", operationCounter=");
        sb.append(this.operationCounter);
        sb.append(", location=");
        sb.append(this.location);
        sb.append(", sequenceType=");
        sb.append(this.sequenceType);
        sb.append(", tripStartDateTime=");
        sb.append(this.tripStartDateTime);
        sb.append(", tripEndDateTime=");
        sb.append(this.tripEndDateTime);
        sb.append(", tProfileCode=");
        sb.append(this.tProfileCode);
        sb.append(", stopCode=");
        return sb.append(this.stopCode).append(')').toString();
    }
}
