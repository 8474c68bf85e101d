/*
 * Models the JSON body of a no-ticket inspection as a data class whose fields Gson maps to fixed
 * keys. Four nested data classes describe the nested objects: the client identifier, the
 * contracts, the inspected products and the person for debit collection. None of the constructor
 * parameters has a default, so callers must pass every argument, using null where a value is
 * absent. The class holds no logic or validation, so hour and minute ranges, date text formats and
 * which fields must be set together are left to whoever builds it.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.ins.dmn

import com.google.gson.annotations.SerializedName as FieldKey
import pl.fenteto.spo.mob.lib.spoapiclient.common.AdditionalAttri
import pl.fenteto.spo.mob.lib.spoapiclient.common.OperationResourceGID

/**
 * Each annotation uses the field target because Gson reads backing fields by reflection. On a
 * plain constructor parameter, Gson would not see the annotation. The keys match the property
 * names exactly, so a renamed property still serializes under the same key. With Gson's default
 * settings, a null property is left out of the JSON entirely. An empty list is still written as
 * []. For example, contractForNoTicketInspectionList = null omits the key, while emptyList() sends
 * an empty array. Every property is a mutable var and the class is a data class, so copy() can
 * derive a changed request without rebuilding all the arguments. Because no parameter has a
 * default, Kotlin generates no no-argument constructor.
 */
data class EnterNoTicketInspectionsV4Request(
  @field:FieldKey("amount")
  var amount: Int?,

  @field:FieldKey("cardContractId")
  var cardContractId: Int?,

  @field:FieldKey("clientIdForInspection")
  var clientIdForInspection: ClientIdForInspection?,

  @field:FieldKey("companyId")
  var companyId: Int?,

  @field:FieldKey("contractForNoTicketInspectionList")
  var contractForNoTicketInspectionList: List<ContractForNoTicketInspection>?,

  @field:FieldKey("departureHour")
  var departureHour: Int?,

  @field:FieldKey("departureMinute")
  var departureMinute: Int?,

  @field:FieldKey("destinyStopDescription")
  var destinyStopDescription: String?,

  @field:FieldKey("destinyStopId")
  var destinyStopId: Int?,

  @field:FieldKey("deviceIdentifier")
  var deviceIdentifier: String?,

  @field:FieldKey("deviceSeries")
  var deviceSeries: String?,

  @field:FieldKey("deviceType")
  var deviceType: String?,

  @field:FieldKey("deviceTypeName")
  var deviceTypeName: String?,

  @field:FieldKey("eventCode")
  var eventCode: String?,

  @field:FieldKey("executingTeamCode")
  var executingTeamCode: Int?,

  @field:FieldKey("insSourceCode")
  var insSourceCode: String?,

  @field:FieldKey("insSourceId")
  var insSourceId: String?,

  @field:FieldKey("inspectedProducts")
  var inspectedProducts: List<InspectedProduct>?,

  @field:FieldKey("inspectionDate")
  var inspectionDate: String?,

  @field:FieldKey("inspectionStatus")
  var inspectionStatus: String?,

  @field:FieldKey("inspectorId")
  var inspectorId: Int?,

  @field:FieldKey("inspectorName")
  var inspectorName: String?,

  @field:FieldKey("inspectorSurname")
  var inspectorSurname: String?,

  @field:FieldKey("latitude")
  var latitude: Double?,

  @field:FieldKey("lineCode")
  var lineCode: String?,

  @field:FieldKey("lineId")
  var lineId: Int?,

  @field:FieldKey("longitude")
  var longitude: Double?,

  @field:FieldKey("manualEntering")
  var manualEntering: Boolean?,

  @field:FieldKey("masterDeviceSeries")
  var masterDeviceSeries: String?,

  @field:FieldKey("notes")
  var notes: String?,

  @field:FieldKey("operationCounter")
  var operationCounter: Int?,

  @field:FieldKey("operationResourceGID")
  var operationResourceGID: OperationResourceGID?,

  @field:FieldKey("paymentNumber")
  var paymentNumber: String?,

  @field:FieldKey("paymentType")
  var paymentType: String?,

  @field:FieldKey("penResignationReason")
  var penResignationReason: String?,

  @field:FieldKey("penaltyNumber")
  var penaltyNumber: String?,

  @field:FieldKey("penaltyPaid")
  var penaltyPaid: Boolean?,

  @field:FieldKey("penaltyReason")
  var penaltyReason: String?,

  @field:FieldKey("personForDebitCollection")
  var personForDebitCollection: PersonForDebitCollection?,

  @field:FieldKey("quantity")
  var quantity: Int?,

  @field:FieldKey("rideCode")
  var rideCode: String?,

  @field:FieldKey("rideId")
  var rideId: Int?,

  @field:FieldKey("serviceType")
  var serviceType: String?,

  @field:FieldKey("shiftId")
  var shiftId: Int?,

  @field:FieldKey("stopDescription")
  var stopDescription: String?,

  @field:FieldKey("stopId")
  var stopId: Int?,

  @field:FieldKey("tariffProfile")
  var tariffProfile: Int?,

  @field:FieldKey("transactionUniqueIdentifier")
  var transactionUniqueIdentifier: String?,

  @field:FieldKey("transportMeanCode")
  var transportMeanCode: String?,

  @field:FieldKey("userProfile")
  var userProfile: String?,

  @field:FieldKey("vehicleCode")
  var vehicleCode: String?,

  @field:FieldKey("vehicleId")
  var vehicleId: Int?,

  @field:FieldKey("inspectionAdditionalAttris")
  var inspectionAdditionalAttris: List<AdditionalAttri>?
) {
  // Nested rather than inner, so it carries no reference to the enclosing request and can be built
  // on its own. Its six fields, including clientIdId and clientIdToken, are all nullable strings
  // or ints passed through as given.
  data class ClientIdForInspection(
      @field:FieldKey("cardType")
      var cardType: String?,

      @field:FieldKey("clientAccountId")
      var clientAccountId: Int?,

      @field:FieldKey("clientIdId")
      var clientIdId: Int?,

      @field:FieldKey("clientIdIdentifier")
      var clientIdIdentifier: String?,

      @field:FieldKey("clientIdToken")
      var clientIdToken: String?,

      @field:FieldKey("clientIdType")
      var clientIdType: String?
  )

  // Each entry in contractForNoTicketInspectionList becomes one object with these nine keys. The
  // class does not relate amountPerContract to the top-level amount, so any sum or consistency
  // check between them is up to the caller.
  data class ContractForNoTicketInspection(
      @field:FieldKey("amountPerContract")
      var amountPerContract: Int?,

      @field:FieldKey("contractClass")
      var contractClass: String?,

      @field:FieldKey("contractFullDescription")
      var contractFullDescription: String?,

      @field:FieldKey("contractId")
      var contractId: Int?,

      @field:FieldKey("contractType")
      var contractType: String?,

      @field:FieldKey("saleItemId")
      var saleItemId: Int?,

      @field:FieldKey("saleProductDescr")
      var saleProductDescr: String?,

      @field:FieldKey("siCompanyId")
      var siCompanyId: Int?,

      @field:FieldKey("tariffId")
      var tariffId: Int?
  )

  // Each entry of inspectedProducts is written with the keys shown, including "pGID" and
  // "codedPGID" spelled exactly as they appear here. salePrice is an Int, so any fractional or
  // unit conversion must happen before this object is built.
  data class InspectedProduct(
      @field:FieldKey("codedPGID")
      var codedPGID: String?,

      @field:FieldKey("inspectionResult")
      var inspectionResult: String?,

      @field:FieldKey("pGID")
      var pGID: String?,

      @field:FieldKey("productDefinitionId")
      var productDefinitionId: Int?,

      @field:FieldKey("productDescription")
      var productDescription: String?,

      @field:FieldKey("salePrice")
      var salePrice: Int?
  )

  // Holds identity, document and address details about a person. The generated data class
  // toString() includes every one of these fields. Printing or logging the request or this object
  // therefore writes all of them out. Every field is a String, including birthDate and
  // registerDate, so their date format is whatever text the caller supplies.
  data class PersonForDebitCollection(
      @field:FieldKey("accountNumber")
      var accountNumber: String?,

      @field:FieldKey("apartmentNumber")
      var apartmentNumber: String?,

      @field:FieldKey("birthDate")
      var birthDate: String?,

      @field:FieldKey("birthPlace")
      var birthPlace: String?,

      @field:FieldKey("documentIssuer")
      var documentIssuer: String?,

      @field:FieldKey("fatherName")
      var fatherName: String?,

      @field:FieldKey("firstName")
      var firstName: String?,

      @field:FieldKey("idNumber")
      var idNumber: String?,

      @field:FieldKey("kindOfDocument")
      var kindOfDocument: String?,

      @field:FieldKey("motherName")
      var motherName: String?,

      @field:FieldKey("organizatorBusinessId")
      var organizatorBusinessId: String?,

      @field:FieldKey("organizatorName")
      var organizatorName: String?,

      @field:FieldKey("postalCode")
      var postalCode: String?,

      @field:FieldKey("postalPlace")
      var postalPlace: String?,

      @field:FieldKey("registerDate")
      var registerDate: String?,

      @field:FieldKey("schoolName")
      var schoolName: String?,

      @field:FieldKey("schoolPlace")
      var schoolPlace: String?,

      @field:FieldKey("seriaAndNumber")
      var seriaAndNumber: String?,

      @field:FieldKey("street")
      var street: String?,

      @field:FieldKey("streetNumber")
      var streetNumber: String?,

      @field:FieldKey("surname")
      var surname: String?
  )
}
