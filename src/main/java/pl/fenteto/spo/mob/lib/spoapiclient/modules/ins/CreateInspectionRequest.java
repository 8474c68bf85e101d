package pl.fenteto.spo.mob.lib.spoapiclient.modules.ins;

import ca.b_2;

import pl.fenteto.spo.mob.lib.spoapiclient.idempotence.OperationResourceGid;

/**
 * Mutable holder for one inspection record, where every property has a plain getter and setter and
 * nothing is checked or derived. String fields start as "" and int fields as 0. An object built
 * without setters therefore carries empty text and zeros, never null, except for
 * operationResourceGID.
 */
public class CreateInspectionRequest {

  @b_2("cardType")
  private String cardType = "";

  @b_2("cardUID")
  private String cardUID = "";

  @b_2("companyId")
  private int companyId;

  @b_2("contractClass")
  private String contractClass = "";

  @b_2("contractId")
  private int contractId;

  @b_2("contractType")
  private String contractType = "";

  @b_2("customerId")
  private int customerId;

  /**
   * Hour and minute are kept as two separate ints with no range check, so a value such as 25 or -1
   * is stored unchanged.
   */
  @b_2("departureHour")
  private int departureHour;

  @b_2("departureMinute")
  private int departureMinute;

  @b_2("deviceIdentifier")
  private String deviceIdentifier = "";

  @b_2("deviceSeries")
  private int deviceSeries;

  @b_2("deviceTypeName")
  private String deviceTypeName = "";

  @b_2("eventCode")
  private String eventCode = "";

  /**
   * The annotation value keeps the underscore form "executingTeam_Code", unlike the field name.
   * Renaming the field or its accessors leaves that value as it is.
   */
  @b_2("executingTeam_Code")
  private int executingTeamCode;

  /**
   * The date is held as free text, and no format is checked or parsed here.
   */
  @b_2("inspectionDate")
  private String inspectionDate = "";

  @b_2("inspectionStatus")
  private String inspectionStatus = "";

  @b_2("inspectorId")
  private int inspectorId;

  @b_2("inspectorName")
  private String inspectorName = "";

  @b_2("inspectorSurname")
  private String inspectorSurname = "";

  @b_2("lineCode")
  private String lineCode = "";

  @b_2("lineId")
  private int lineId;

  /**
   * Nothing here increments this counter, so it holds only what the caller last set.
   */
  @b_2("operationCounter")
  private int operationCounter;

  /**
   * This is the only reference field with no initial value, so it stays null until
   * setOperationResourceGID is called.
   */
  @b_2("operationResourceGID")
  private OperationResourceGid operationResourceGID;

  @b_2("penaltyNumber")
  private String penaltyNumber = "";

  /**
   * Zero is both the default and a legal value, so an unset quantity cannot be told apart from an
   * explicit 0. The same holds for every int field in this class.
   */
  @b_2("quantity")
  private int quantity;

  @b_2("rideCode")
  private String rideCode = "";

  @b_2("rideId")
  private int rideId;

  @b_2("serviceType")
  private String serviceType = "";

  @b_2("shiftId")
  private String shiftId = "";

  @b_2("stopDescription")
  private String stopDescription = "";

  @b_2("stopId")
  private int stopId;

  @b_2("transportMeanCode")
  private String transportMeanCode = "";

  @b_2("userProfileDesc")
  private String userProfileDesc = "";

  @b_2("vehicleCode")
  private String vehicleCode = "";

  @b_2("vehicleId")
  private int vehicleId;

  /**
   * Accessors are final, so a subclass cannot change what is read or written.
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
   * Setters store the argument exactly as given, so passing null replaces the "" default with
   * null.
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

  public final void setVehicleId(int vehicleId) {
    this.vehicleId = vehicleId;
  }
}
