/*
 * Models a JSON payload as a tree of mutable data classes mapped by Gson. The outer request holds
 * the flat inspection fields and links to four nested types: a ClientIdForInspection, lists of
 * ContractForNoTicketInspection and InspectedProduct, and a Person with its own address and
 * contact list. Each property is a nullable var whose JSON key comes from @field:SerializedName,
 * which puts the annotation on the backing field that Gson reads by reflection. Nothing here
 * checks or fills in values, so callers must set whatever fields the request needs before it is
 * serialized.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.ins.dmn

import com.google.gson.annotations.SerializedName
import pl.fenteto.spo.mob.lib.spoapiclient.idempotence.OperationResourceGid

/**
 * Every property is nullable and has no default, so each one must be passed to the constructor,
 * even if only as null. With Gson's default settings, null properties are left out of the JSON
 * rather than written as null. The key for operationResourceGid is "operationResourceGID", so
 * renaming a Kotlin property never changes the wire format, while editing a SerializedName string
 * does. Because equals and hashCode cover all constructor vars, changing one after the object is
 * stored in a hash-based collection changes its hash.
 */
data class EnterNoTicketInspectionsV3Request(
    @field:SerializedName("amount") var amount: Int?,
    @field:SerializedName("cardContractId") var cardContractId: Int?,
    @field:SerializedName("clientIdForInspection") var clientIdForInspection: ClientIdForInspection?,
    @field:SerializedName("companyId") var companyId: Int?,
    @field:SerializedName("contractForNoTicketInspectionList") var contractForNoTicketInspectionList: List<ContractForNoTicketInspection>?,
    @field:SerializedName("departureHour") var departureHour: Int?,
    @field:SerializedName("departureMinute") var departureMinute: Int?,
    @field:SerializedName("destinyStopDescription") var destinyStopDescription: String?,
    @field:SerializedName("destinyStopId") var destinyStopId: Int?,
    @field:SerializedName("deviceIdentifier") var deviceIdentifier: String?,
    @field:SerializedName("deviceSeries") var deviceSeries: String?,
    @field:SerializedName("deviceType") var deviceType: String?,
    @field:SerializedName("deviceTypeName") var deviceTypeName: String?,
    @field:SerializedName("eventCode") var eventCode: String?,
    @field:SerializedName("executingTeamCode") var executingTeamCode: Int?,
    @field:SerializedName("insSourceCode") var insSourceCode: String?,
    @field:SerializedName("insSourceId") var insSourceId: String?,
    @field:SerializedName("inspectedProducts") var inspectedProducts: List<InspectedProduct>?,
    @field:SerializedName("inspectionDate") var inspectionDate: String?,
    @field:SerializedName("inspectionStatus") var inspectionStatus: String?,
    @field:SerializedName("inspectorId") var inspectorId: Int?,
    @field:SerializedName("inspectorName") var inspectorName: String?,
    @field:SerializedName("inspectorSurname") var inspectorSurname: String?,
    @field:SerializedName("latitude") var latitude: Double?,
    @field:SerializedName("lineCode") var lineCode: String?,
    @field:SerializedName("lineId") var lineId: Int?,
    @field:SerializedName("longitude") var longitude: Double?,
    @field:SerializedName("manualEntering") var manualEntering: Boolean?,
    @field:SerializedName("masterDeviceSeries") var masterDeviceSeries: String?,
    @field:SerializedName("notes") var notes: String?,
    @field:SerializedName("operationCounter") var operationCounter: Int?,
    @field:SerializedName("operationResourceGID") var operationResourceGid: OperationResourceGid?,
    @field:SerializedName("paymentType") var paymentType: String?,
    @field:SerializedName("penResignationReason") var penResignationReason: String?,
    @field:SerializedName("penaltyNumber") var penaltyNumber: String?,
    @field:SerializedName("penaltyPaid") var penaltyPaid: Boolean?,
    @field:SerializedName("penaltyReason") var penaltyReason: String?,
    @field:SerializedName("person") var person: Person?,
    @field:SerializedName("quantity") var quantity: Int?,
    @field:SerializedName("rideCode") var rideCode: String?,
    @field:SerializedName("rideId") var rideId: Int?,
    @field:SerializedName("serviceType") var serviceType: String?,
    @field:SerializedName("shiftId") var shiftId: Int?,
    @field:SerializedName("stopDescription") var stopDescription: String?,
    @field:SerializedName("stopId") var stopId: Int?,
    @field:SerializedName("tariffProfile") var tariffProfile: Int?,
    @field:SerializedName("transactionUniqueIdentifier") var transactionUniqueIdentifier: String?,
    @field:SerializedName("transportMeanCode") var transportMeanCode: String?,
    @field:SerializedName("userProfile") var userProfile: String?,
    @field:SerializedName("vehicleCode") var vehicleCode: String?,
    @field:SerializedName("vehicleId") var vehicleId: Int?
) {
    // Serialized as a nested object under "clientIdForInspection". Being a nested class rather
    // than an inner one, it holds no reference to the outer request, so Gson has no such reference
    // to write.
    data class ClientIdForInspection(
        @field:SerializedName("cardType") var cardType: String?,
        @field:SerializedName("clientAccountId") var clientAccountId: Int?,
        @field:SerializedName("clientIdId") var clientIdId: Int?,
        @field:SerializedName("clientIdIdentifier") var clientIdIdentifier: String?,
        @field:SerializedName("clientIdToken") var clientIdToken: String?,
        @field:SerializedName("clientIdType") var clientIdType: String?
    )

    // Each element becomes one object in the "contractForNoTicketInspectionList" array. Under
    // default Gson settings a null list is left out, while an empty list is written as [].
    data class ContractForNoTicketInspection(
        @field:SerializedName("amountPerContract") var amountPerContract: Int?,
        @field:SerializedName("contractClass") var contractClass: String?,
        @field:SerializedName("contractFullDescription") var contractFullDescription: String?,
        @field:SerializedName("contractId") var contractId: Int?,
        @field:SerializedName("contractType") var contractType: String?,
        @field:SerializedName("saleItemId") var saleItemId: Int?,
        @field:SerializedName("tariffId") var tariffId: Int?,
        @field:SerializedName("siCompanyId") var siCompanyId: Int?,
        @field:SerializedName("saleProductDescr") var saleProductDescr: String?
    )

    // Elements of the "inspectedProducts" array. salePrice is an Int, so Gson rejects a JSON value
    // such as 12.5 with a syntax error, while 12 and 12.0 both read as 12.
    data class InspectedProduct(
        @field:SerializedName("codedPGID") var codedPGID: String?,
        @field:SerializedName("pGID") var pGID: String?,
        @field:SerializedName("productDefinitionId") var productDefinitionId: Int?,
        @field:SerializedName("productDescription") var productDescription: String?,
        @field:SerializedName("salePrice") var salePrice: Int?
    )

    // Sent under "person", with one optional address object and an optional list of contact
    // entries. Gson matches the keys character for character, including "sufix", so each
    // SerializedName string must stay exactly as the server spells it.
    data class Person(
        @field:SerializedName("birthDate") var birthDate: String?,
        @field:SerializedName("birthPlace") var birthPlace: String?,
        @field:SerializedName("citizenship") var citizenship: String?,
        @field:SerializedName("firstName") var firstName: String?,
        @field:SerializedName("idNumber") var idNumber: String?,
        @field:SerializedName("personAddress") var personAddress: PersonAddress?,
        @field:SerializedName("personContactData") var personContactData: List<PersonContactData>?,
        @field:SerializedName("prefix") var prefix: String?,
        @field:SerializedName("sufix") var sufix: String?,
        @field:SerializedName("surname") var surname: String?
    ) {
        // Unlike the request's Double coordinates, latitude and longitude here are Int, so a
        // fractional value such as 52.4 cannot be read into this class, while a whole number can.
        data class PersonAddress(
            @field:SerializedName("addressFull") var addressFull: String?,
            @field:SerializedName("addressType") var addressType: String?,
            @field:SerializedName("apartmentNumber") var apartmentNumber: String?,
            @field:SerializedName("country") var country: String?,
            @field:SerializedName("latitude") var latitude: Int?,
            @field:SerializedName("longitude") var longitude: Int?,
            @field:SerializedName("post") var post: String?,
            @field:SerializedName("postCode") var postCode: String?,
            @field:SerializedName("region") var region: String?,
            @field:SerializedName("street") var street: String?,
            @field:SerializedName("streetNumber") var streetNumber: String?,
            @field:SerializedName("town") var town: String?
        )

        // Here "person" is a plain String field, not a nested Person object, so it is written as a
        // JSON string inside each contact entry.
        data class PersonContactData(
            @field:SerializedName("comments") var comments: String?,
            @field:SerializedName("contactType") var contactType: String?,
            @field:SerializedName("emailAddress") var emailAddress: String?,
            @field:SerializedName("person") var person: String?,
            @field:SerializedName("phoneNumber") var phoneNumber: String?
        )
    }
}
