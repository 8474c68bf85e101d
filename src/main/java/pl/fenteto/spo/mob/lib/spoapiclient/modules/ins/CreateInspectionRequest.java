/*
 * Holds one inspection record to be sent as a JSON body, with each field bound to its wire key by
 * Gson's @SerializedName. Callers fill it through the setters and read it back through the
 * getters. No method checks or changes a value, so whatever is set is what gets serialized. String
 * fields start as "" and int fields as 0, so an untouched field still goes out with that default,
 * while the operation resource GID starts as null.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.ins;

import com.google.gson.annotations.SerializedName;

import pl.fenteto.spo.mob.lib.spoapiclient.idempotence.OperationResourceGid;

/**
 * When Gson reads JSON into this class it uses the implicit no-argument constructor, so the field
 * initializers run first and any key missing from the input keeps its "" or 0 default.
 */
public class CreateInspectionRequest {

  /**
   * Because the String fields start as "" rather than null, a field that is never set is written
   * as an empty string, for example "cardType": "". Under Gson's default settings, passing null to
   * a setter drops the key from the output altogether.
   */
  @SerializedName("cardType")
  private String cardType = "";

  @SerializedName("cardUID")
  private String cardUID = "";

  /**
   * The int fields cannot be null, so companyId and the other numeric fields are written even when
   * never set, and an unset one goes out as 0.
   */
  @SerializedName("companyId")
  private int companyId;

  @SerializedName("contractClass")
  private String contractClass = "";

  @SerializedName("contractId")
  private int contractId;

  @SerializedName("contractType")
  private String contractType = "";

  @SerializedName("customerId")
  private int customerId;

  /**
   * Hour and minute are separate ints with no range check, so a 7:05 departure is sent as 7 and 5,
   * and a value such as 25 also passes through unchanged.
   */
  @SerializedName("departureHour")
  private int departureHour;

  @SerializedName("departureMinute")
  private int departureMinute;

  @SerializedName("deviceIdentifier")
  private String deviceIdentifier = "";

  @SerializedName("deviceSeries")
  private int deviceSeries;

  @SerializedName("deviceTypeName")
  private String deviceTypeName = "";

  @SerializedName("eventCode")
  private String eventCode = "";

  /**
   * The wire key executingTeam_Code is spelled differently from the field name. Renaming the Java
   * field leaves the JSON unchanged, but editing this annotation changes the key the server
   * receives.
   */
  @SerializedName("executingTeam_Code")
  private int executingTeamCode;

  /**
   * No date format is applied here, so the text the caller sets is sent exactly as given.
   */
  @SerializedName("inspectionDate")
  private String inspectionDate = "";

  @SerializedName("inspectionStatus")
  private String inspectionStatus = "";

  @SerializedName("inspectorId")
  private int inspectorId;

  @SerializedName("inspectorName")
  private String inspectorName = "";

  @SerializedName("inspectorSurname")
  private String inspectorSurname = "";

  @SerializedName("lineCode")
  private String lineCode = "";

  @SerializedName("lineId")
  private int lineId;

  @SerializedName("operationCounter")
  private int operationCounter;

  /**
   * This is the only field that is neither a String nor an int, and the only one with no
   * initializer, so it stays null until setOperationResourceGID is called. Under Gson defaults it
   * is left out of the JSON while null, and once set it is written under the operationResourceGID
   * key.
   */
  @SerializedName("operationResourceGID")
  private OperationResourceGid operationResourceGID;

  @SerializedName("penaltyNumber")
  private String penaltyNumber = "";

  @SerializedName("quantity")
  private int quantity;

  @SerializedName("rideCode")
  private String rideCode = "";

  @SerializedName("rideId")
  private int rideId;

  @SerializedName("serviceType")
  private String serviceType = "";

  @SerializedName("shiftId")
  private String shiftId = "";

  @SerializedName("stopDescription")
  private String stopDescription = "";

  @SerializedName("stopId")
  private int stopId;

  @SerializedName("transportMeanCode")
  private String transportMeanCode = "";

  @SerializedName("userProfileDesc")
  private String userProfileDesc = "";

  @SerializedName("vehicleCode")
  private String vehicleCode = "";

  @SerializedName("vehicleId")
  private int vehicleId;

  /**
   * Each getter returns the object or value the field currently holds, not a copy. The getters are
   * final, so subclasses cannot override them.
   */
  public final String getCardType() {
    return this.cardType;
  }

  public final String getCardUID() {
    return this.cardUID;
  }

  public final int getCompanyId() {
    return this.companyId;
  }

  public final String getContractClass() {
    return this.contractClass;
  }

  public final int getContractId() {
    return this.contractId;
  }

  public final String getContractType() {
    return this.contractType;
  }

  public final int getCustomerId() {
    return this.customerId;
  }

  public final int getDepartureHour() {
    return this.departureHour;
  }

  public final int getDepartureMinute() {
    return this.departureMinute;
  }

  public final String getDeviceIdentifier() {
    return this.deviceIdentifier;
  }

  public final int getDeviceSeries() {
    return this.deviceSeries;
  }

  public final String getDeviceTypeName() {
    return this.deviceTypeName;
  }

  public final String getEventCode() {
    return this.eventCode;
  }

  public final int getExecutingTeamCode() {
    return this.executingTeamCode;
  }

  public final String getInspectionDate() {
    return this.inspectionDate;
  }

  public final String getInspectionStatus() {
    return this.inspectionStatus;
  }

  public final int getInspectorId() {
    return this.inspectorId;
  }

  public final String getInspectorName() {
    return this.inspectorName;
  }

  public final String getInspectorSurname() {
    return this.inspectorSurname;
  }

  public final String getLineCode() {
    return this.lineCode;
  }

  public final int getLineId() {
    return this.lineId;
  }

  public final int getOperationCounter() {
    return this.operationCounter;
  }

  /**
   * Returns null until setOperationResourceGID has stored an object. Every other getter returns
   * its default until set, unless null was passed to a setter.
   */
  public final OperationResourceGid getOperationResourceGID() {
    return this.operationResourceGID;
  }

  public final String getPenaltyNumber() {
    return this.penaltyNumber;
  }

  public final int getQuantity() {
    return this.quantity;
  }

  public final String getRideCode() {
    return this.rideCode;
  }

  public final int getRideId() {
    return this.rideId;
  }

  public final String getServiceType() {
    return this.serviceType;
  }

  public final String getShiftId() {
    return this.shiftId;
  }

  public final String getStopDescription() {
    return this.stopDescription;
  }

  public final int getStopId() {
    return this.stopId;
  }

  public final String getTransportMeanCode() {
    return this.transportMeanCode;
  }

  public final String getUserProfileDesc() {
    return this.userProfileDesc;
  }

  public final String getVehicleCode() {
    return this.vehicleCode;
  }

  public final int getVehicleId() {
    return this.vehicleId;
  }

  /**
   * The setters assign without any checks. Passing null to a String setter replaces the "" default
   * with null, so the getter then returns null and Gson omits the key by default.
   */
  public final void setCardType(String cardType) {
    this.cardType = cardType;
  }

  public final void setCardUID(String cardUID) {
    this.cardUID = cardUID;
  }

  public final void setCompanyId(int companyId) {
    this.companyId = companyId;
  }

  public final void setContractClass(String contractClass) {
    this.contractClass = contractClass;
  }

  public final void setContractId(int contractId) {
    this.contractId = contractId;
  }

  public final void setContractType(String contractType) {
    this.contractType = contractType;
  }

  public final void setCustomerId(int customerId) {
    this.customerId = customerId;
  }

  public final void setDepartureHour(int departureHour) {
    this.departureHour = departureHour;
  }

  public final void setDepartureMinute(int departureMinute) {
    this.departureMinute = departureMinute;
  }

  public final void setDeviceIdentifier(String deviceIdentifier) {
    this.deviceIdentifier = deviceIdentifier;
  }

  public final void setDeviceSeries(int deviceSeries) {
    this.deviceSeries = deviceSeries;
  }

  public final void setDeviceTypeName(String deviceTypeName) {
    this.deviceTypeName = deviceTypeName;
  }

  public final void setEventCode(String eventCode) {
    this.eventCode = eventCode;
  }

  public final void setExecutingTeamCode(int executingTeamCode) {
    this.executingTeamCode = executingTeamCode;
  }

  public final void setInspectionDate(String inspectionDate) {
    this.inspectionDate = inspectionDate;
  }

  public final void setInspectionStatus(String inspectionStatus) {
    this.inspectionStatus = inspectionStatus;
  }

  public final void setInspectorId(int inspectorId) {
    this.inspectorId = inspectorId;
  }

  public final void setInspectorName(String inspectorName) {
    this.inspectorName = inspectorName;
  }

  public final void setInspectorSurname(String inspectorSurname) {
    this.inspectorSurname = inspectorSurname;
  }

  public final void setLineCode(String lineCode) {
    this.lineCode = lineCode;
  }

  public final void setLineId(int lineId) {
    this.lineId = lineId;
  }

  public final void setOperationCounter(int operationCounter) {
    this.operationCounter = operationCounter;
  }

  /**
   * Stores the caller's reference rather than a copy, so if that object is changed after this
   * call, the change appears when this request is serialized.
   */
  public final void setOperationResourceGID(OperationResourceGid operationResourceGID) {
    this.operationResourceGID = operationResourceGID;
  }

  public final void setPenaltyNumber(String penaltyNumber) {
    this.penaltyNumber = penaltyNumber;
  }

  public final void setQuantity(int quantity) {
    this.quantity = quantity;
  }

  public final void setRideCode(String rideCode) {
    this.rideCode = rideCode;
  }

  public final void setRideId(int rideId) {
    this.rideId = rideId;
  }

  public final void setServiceType(String serviceType) {
    this.serviceType = serviceType;
  }

  public final void setShiftId(String shiftId) {
    this.shiftId = shiftId;
  }

  public final void setStopDescription(String stopDescription) {
    this.stopDescription = stopDescription;
  }

  public final void setStopId(int stopId) {
    this.stopId = stopId;
  }

  public final void setTransportMeanCode(String transportMeanCode) {
    this.transportMeanCode = transportMeanCode;
  }

  public final void setUserProfileDesc(String userProfileDesc) {
    this.userProfileDesc = userProfileDesc;
  }

  public final void setVehicleCode(String vehicleCode) {
    this.vehicleCode = vehicleCode;
  }

  /**
   * Like the other int setters, this accepts any int, negatives included. A vehicle id of 0 looks
   * the same on the wire as one that was never set.
   */
  public final void setVehicleId(int vehicleId) {
    this.vehicleId = vehicleId;
  }
}
