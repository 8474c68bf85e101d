package pl.fenteto.spo.mob.lib.spoapiclient.modules.ins.dmn

import com.google.gson.annotations.SerializedName
import pl.fenteto.spo.mob.lib.spoapiclient.common.AdditionalAttri
import pl.fenteto.spo.mob.lib.spoapiclient.common.OperationResourceGID

/**
 * No parameter has a default, so every one of the fields must be supplied, null included. Because
 * they are all vars, equals and hashCode follow the current values: changing a field after putting
 * an instance in a hash-based set or map leaves it unfindable there. Each key string sits on the
 * backing field through the field use-site target, so renaming a Kotlin property leaves its key
 * unchanged, and the two can drift apart. A null list and an empty list are distinct values to
 * equals.
 */
data class EnterNoTicketInspectionsV4Request(
  @field:SerializedName("amount")
  var amount: Int?,

  @field:SerializedName("cardContractId")
  var cardContractId: Int?,

  @field:SerializedName("clientIdForInspection")
  var clientIdForInspection: ClientIdForInspection?,

  @field:SerializedName("companyId")
  var companyId: Int?,

  @field:SerializedName("contractForNoTicketInspectionList")
  var contractForNoTicketInspectionList: List<ContractForNoTicketInspection>?,

  @field:SerializedName("departureHour")
  var departureHour: Int?,

  @field:SerializedName("departureMinute")
  var departureMinute: Int?,

  @field:SerializedName("destinyStopDescription")
  var destinyStopDescription: String?,

  @field:SerializedName("destinyStopId")
  var destinyStopId: Int?,

  @field:SerializedName("deviceIdentifier")
  var deviceIdentifier: String?,

  @field:SerializedName("deviceSeries")
  var deviceSeries: String?,

  @field:SerializedName("deviceType")
  var deviceType: String?,

  @field:SerializedName("deviceTypeName")
  var deviceTypeName: String?,

  @field:SerializedName("eventCode")
  var eventCode: String?,

  @field:SerializedName("executingTeamCode")
  var executingTeamCode: Int?,

  @field:SerializedName("insSourceCode")
  var insSourceCode: String?,

  @field:SerializedName("insSourceId")
  var insSourceId: String?,

  @field:SerializedName("inspectedProducts")
  var inspectedProducts: List<InspectedProduct>?,

  @field:SerializedName("inspectionDate")
  var inspectionDate: String?,

  @field:SerializedName("inspectionStatus")
  var inspectionStatus: String?,

  @field:SerializedName("inspectorId")
  var inspectorId: Int?,

  @field:SerializedName("inspectorName")
  var inspectorName: String?,

  @field:SerializedName("inspectorSurname")
  var inspectorSurname: String?,

  @field:SerializedName("latitude")
  var latitude: Double?,

  @field:SerializedName("lineCode")
  var lineCode: String?,

  @field:SerializedName("lineId")
  var lineId: Int?,

  @field:SerializedName("longitude")
  var longitude: Double?,

  @field:SerializedName("manualEntering")
  var manualEntering: Boolean?,

  @field:SerializedName("masterDeviceSeries")
  var masterDeviceSeries: String?,

  @field:SerializedName("notes")
  var notes: String?,

  @field:SerializedName("operationCounter")
  var operationCounter: Int?,

  @field:SerializedName("operationResourceGID")
  var operationResourceGID: OperationResourceGID?,

  @field:SerializedName("paymentNumber")
  var paymentNumber: String?,

  @field:SerializedName("paymentType")
  var paymentType: String?,

  @field:SerializedName("penResignationReason")
  var penResignationReason: String?,

  @field:SerializedName("penaltyNumber")
  var penaltyNumber: String?,

  @field:SerializedName("penaltyPaid")
  var penaltyPaid: Boolean?,

  @field:SerializedName("penaltyReason")
  var penaltyReason: String?,

  @field:SerializedName("personForDebitCollection")
  var personForDebitCollection: PersonForDebitCollection?,

  @field:SerializedName("quantity")
  var quantity: Int?,

  @field:SerializedName("rideCode")
  var rideCode: String?,

  @field:SerializedName("rideId")
  var rideId: Int?,

  @field:SerializedName("serviceType")
  var serviceType: String?,

  @field:SerializedName("shiftId")
  var shiftId: Int?,

  @field:SerializedName("stopDescription")
  var stopDescription: String?,

  @field:SerializedName("stopId")
  var stopId: Int?,

  @field:SerializedName("tariffProfile")
  var tariffProfile: Int?,

  @field:SerializedName("transactionUniqueIdentifier")
  var transactionUniqueIdentifier: String?,

  @field:SerializedName("transportMeanCode")
  var transportMeanCode: String?,

  @field:SerializedName("userProfile")
  var userProfile: String?,

  @field:SerializedName("vehicleCode")
  var vehicleCode: String?,

  @field:SerializedName("vehicleId")
  var vehicleId: Int?,

  @field:SerializedName("inspectionAdditionalAttris")
  var inspectionAdditionalAttris: List<AdditionalAttri>?
) {
  // A nested data class with its own equality, compared by value inside the outer request. All
  // fields may be null independently.
  data class ClientIdForInspection(
      @field:SerializedName("cardType")
      var cardType: String?,

      @field:SerializedName("clientAccountId")
      var clientAccountId: Int?,

      @field:SerializedName("clientIdId")
      var clientIdId: Int?,

      @field:SerializedName("clientIdIdentifier")
      var clientIdIdentifier: String?,

      @field:SerializedName("clientIdToken")
      var clientIdToken: String?,

      @field:SerializedName("clientIdType")
      var clientIdType: String?
  )

  // Entries are compared field by field, so a list holding two identical contracts keeps both;
  // nothing here removes duplicates.
  data class ContractForNoTicketInspection(
      @field:SerializedName("amountPerContract")
      var amountPerContract: Int?,

      @field:SerializedName("contractClass")
      var contractClass: String?,

      @field:SerializedName("contractFullDescription")
      var contractFullDescription: String?,

      @field:SerializedName("contractId")
      var contractId: Int?,

      @field:SerializedName("contractType")
      var contractType: String?,

      @field:SerializedName("saleItemId")
      var saleItemId: Int?,

      @field:SerializedName("saleProductDescr")
      var saleProductDescr: String?,

      @field:SerializedName("siCompanyId")
      var siCompanyId: Int?,

      @field:SerializedName("tariffId")
      var tariffId: Int?
  )

  // Equality covers all six fields, so two results for the same product with different outcomes
  // are never equal. The class holds salePrice only as an Int, with no unit of its own.
  data class InspectedProduct(
      @field:SerializedName("codedPGID")
      var codedPGID: String?,

      @field:SerializedName("inspectionResult")
      var inspectionResult: String?,

      @field:SerializedName("pGID")
      var pGID: String?,

      @field:SerializedName("productDefinitionId")
      var productDefinitionId: Int?,

      @field:SerializedName("productDescription")
      var productDescription: String?,

      @field:SerializedName("salePrice")
      var salePrice: Int?
  )

  // Every property here goes into the generated toString, so logging an instance prints the
  // account number, ID number, birth data and address in full. All fields are nullable with no
  // defaults, so each must be passed explicitly, even when it is null.
  data class PersonForDebitCollection(
      @field:SerializedName("accountNumber")
      var accountNumber: String?,

      @field:SerializedName("apartmentNumber")
      var apartmentNumber: String?,

      @field:SerializedName("birthDate")
      var birthDate: String?,

      @field:SerializedName("birthPlace")
      var birthPlace: String?,

      @field:SerializedName("documentIssuer")
      var documentIssuer: String?,

      @field:SerializedName("fatherName")
      var fatherName: String?,

      @field:SerializedName("firstName")
      var firstName: String?,

      @field:SerializedName("idNumber")
      var idNumber: String?,

      @field:SerializedName("kindOfDocument")
      var kindOfDocument: String?,

      @field:SerializedName("motherName")
      var motherName: String?,

      @field:SerializedName("organizatorBusinessId")
      var organizatorBusinessId: String?,

      @field:SerializedName("organizatorName")
      var organizatorName: String?,

      @field:SerializedName("postalCode")
      var postalCode: String?,

      @field:SerializedName("postalPlace")
      var postalPlace: String?,

      @field:SerializedName("registerDate")
      var registerDate: String?,

      @field:SerializedName("schoolName")
      var schoolName: String?,

      @field:SerializedName("schoolPlace")
      var schoolPlace: String?,

      @field:SerializedName("seriaAndNumber")
      var seriaAndNumber: String?,

      @field:SerializedName("street")
      var street: String?,

      @field:SerializedName("streetNumber")
      var streetNumber: String?,

      @field:SerializedName("surname")
      var surname: String?
  )
}
