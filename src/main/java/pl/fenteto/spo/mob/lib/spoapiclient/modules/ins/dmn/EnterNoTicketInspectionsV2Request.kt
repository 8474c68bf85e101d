/*
 * Defines the JSON body of the EnterNoTicketInspectionsV2 request as a tree of Kotlin data
 * classes. Gson maps each property to its wire key through the SerializedName annotation, imported
 * here under the alias FieldKey. The top-level class holds the inspection event, location, device,
 * inspector, penalty and ride fields. It nests ClientIdForInspection,
 * ContractForNoTicketInspection, InspectedProduct and Person, and Person in turn nests
 * PersonAddress and PersonContactData. Every property at every level is a nullable var, so an
 * instance can be filled in field by field and any field can be left unset.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.ins.dmn

import com.google.gson.annotations.SerializedName as FieldKey
import pl.fenteto.spo.mob.lib.spoapiclient.idempotence.OperationResourceGid

/**
 * Most wire keys match their property names, with two exceptions: executingTeam_Code is held in
 * executingTeamCode, and operationResourceGID is held in operationResourceGid. Renaming a property
 * therefore leaves the JSON unchanged as long as its FieldKey string stays the same, while editing
 * a FieldKey string changes the key the server receives. The list properties are typed as nullable
 * lists of nullable elements, so both a whole list and any single entry may be null. Here latitude
 * and longitude are Double, and the departure time is split into separate hour and minute
 * integers.
 */
data class EnterNoTicketInspectionsV2Request
(
    @FieldKey("amount")
    var amount: Int?,
    @FieldKey("cardContractId")
    var cardContractId: Int?,
    @FieldKey("clientIdForInspection")
    var clientIdForInspection: ClientIdForInspection?,
    @FieldKey("companyId")
    var companyId: Int?,
    @FieldKey("contractForNoTicketInspectionList")
    var contractForNoTicketInspectionList: List<ContractForNoTicketInspection?>?,
    @FieldKey("departureHour")
    var departureHour: Int?,
    @FieldKey("departureMinute")
    var departureMinute: Int?,
    @FieldKey("destinyStopDescription")
    var destinyStopDescription: String?,
    @FieldKey("destinyStopId")
    var destinyStopId: Int?,
    @FieldKey("deviceIdentifier")
    var deviceIdentifier: String?,
    @FieldKey("deviceSeries")
    var deviceSeries: String?,
    @FieldKey("deviceType")
    var deviceType: String?,
    @FieldKey("deviceTypeName")
    var deviceTypeName: String?,
    @FieldKey("eventCode")
    var eventCode: String?,
    @FieldKey("executingTeam_Code")
    var executingTeamCode: Int?,
    @FieldKey("insSourceCode")
    var insSourceCode: String?,
    @FieldKey("insSourceId")
    var insSourceId: String?,
    @FieldKey("inspectedProducts")
    var inspectedProducts: List<InspectedProduct?>?,
    @FieldKey("inspectionDate")
    var inspectionDate: String?,
    @FieldKey("inspectionStatus")
    var inspectionStatus: String?,
    @FieldKey("inspectorId")
    var inspectorId: Int?,
    @FieldKey("inspectorName")
    var inspectorName: String?,
    @FieldKey("inspectorSurname")
    var inspectorSurname: String?,
    @FieldKey("latitude")
    var latitude: Double?,
    @FieldKey("lineCode")
    var lineCode: String?,
    @FieldKey("lineId")
    var lineId: Int?,
    @FieldKey("longitude")
    var longitude: Double?,
    @FieldKey("manualEntering")
    var manualEntering: Boolean?,
    @FieldKey("masterDeviceSeries")
    var masterDeviceSeries: String?,
    @FieldKey("notes")
    var notes: String?,
    @FieldKey("operationCounter")
    var operationCounter: Int?,
    @FieldKey("operationResourceGID")
    var operationResourceGid: OperationResourceGid?,
    @FieldKey("paymentType")
    var paymentType: String?,
    @FieldKey("penResignationReason")
    var penResignationReason: String?,
    @FieldKey("penaltyNumber")
    var penaltyNumber: String?,
    @FieldKey("penaltyPaid")
    var penaltyPaid: Boolean?,
    @FieldKey("penaltyReason")
    var penaltyReason: String?,
    @FieldKey("person")
    var person: Person?,
    @FieldKey("quantity")
    var quantity: Int?,
    @FieldKey("rideCode")
    var rideCode: String?,
    @FieldKey("rideId")
    var rideId: Int?,
    @FieldKey("serviceType")
    var serviceType: String?,
    @FieldKey("shiftId")
    var shiftId: Int?,
    @FieldKey("stopDescription")
    var stopDescription: String?,
    @FieldKey("stopId")
    var stopId: Int?,
    @FieldKey("tariffProfile")
    var tariffProfile: Int?,
    @FieldKey("transactionUniqueIdentifier")
    var transactionUniqueIdentifier: String?,
    @FieldKey("transportMeanCode")
    var transportMeanCode: String?,
    @FieldKey("userProfile")
    var userProfile: String?,
    @FieldKey("vehicleCode")
    var vehicleCode: String?,
    @FieldKey("vehicleId")
    var vehicleId: Int?,
)
{
    // Describes the card or account of the inspected client and is serialized under the
    // clientIdForInspection key of the outer request. Besides the numeric account and id fields,
    // it carries the identifier, token and type as strings.
    data class ClientIdForInspection
        (
        @FieldKey("cardType")
        var cardType: String?,
        @FieldKey("clientAccountId")
        var clientAccountId: Int?,
        @FieldKey("clientIdId")
        var clientIdId: Int?,
        @FieldKey("clientIdIdentifier")
        var clientIdIdentifier: String?,
        @FieldKey("clientIdToken")
        var clientIdToken: String?,
        @FieldKey("clientIdType")
        var clientIdType: String?,
        @FieldKey("servicedClientId")
        var servicedClientId: Int?,
    )

    // Represents one element of contractForNoTicketInspectionList and describes a single contract
    // by its id, class, type and descriptions. It also carries the sale item, tariff and
    // siCompanyId fields and an amountPerContract value, using the key spellings saleProductDescr
    // and siCompanyId exactly as they appear on the wire.
    data class ContractForNoTicketInspection
    (
        @FieldKey("amountPerContract")
        var amountPerContract: Int?,
        @FieldKey("contractClass")
        var contractClass: String?,
        @FieldKey("contractFullDescription")
        var contractFullDescription: String?,
        @FieldKey("contractId")
        var contractId: Int?,
        @FieldKey("contractType")
        var contractType: String?,
        @FieldKey("saleItemId")
        var saleItemId: Int?,
        @FieldKey("tariffId")
        var tariffId: Int?,
        @FieldKey("siCompanyId")
        var siCompanyId: Int?,
        @FieldKey("saleProductDescr")
        var saleProductDescr: String?,
    )

    // Represents one element of inspectedProducts. Both pGID and codedPGID are plain strings
    // passed through without any conversion in this class. Because salePrice is an Int, a price
    // must be sent as a whole number.
    data class InspectedProduct
        (
        @FieldKey("codedPGID")
        var codedPGID: String?,
        @FieldKey("pGID")
        var pGID: String?,
        @FieldKey("productDefinitionId")
        var productDefinitionId: Int?,
        @FieldKey("productDescription")
        var productDescription: String?,
        @FieldKey("salePrice")
        var salePrice: Int?,
    )

    // Holds the personal data of the inspected person and is serialized under the person key. The
    // address is a single nested object, while contact data is a list whose entries may each be
    // null. The property and key sufix share that exact spelling, so Gson links them only while
    // both stay as they are.
    data class Person
        (
        @FieldKey("birthDate")
        var birthDate: String?,
        @FieldKey("birthPlace")
        var birthPlace: String?,
        @FieldKey("citizenship")
        var citizenship: String?,
        @FieldKey("firstName")
        var firstName: String?,
        @FieldKey("idNumber")
        var idNumber: String?,
        @FieldKey("personAddress")
        var personAddress: PersonAddress?,
        @FieldKey("personContactData")
        var personContactData: List<PersonContactData?>?,
        @FieldKey("prefix")
        var prefix: String?,
        @FieldKey("sufix")
        var sufix: String?,
        @FieldKey("surname")
        var surname: String?,
    )
    {
        // Represents the single address nested under personAddress. Unlike the outer request, its
        // latitude and longitude are typed Int, so Gson reads only whole-number coordinates into
        // them.
        data class PersonAddress
            (
            @FieldKey("addressFull")
            var addressFull: String?,
            @FieldKey("addressType")
            var addressType: String?,
            @FieldKey("apartmentNumber")
            var apartmentNumber: String?,
            @FieldKey("country")
            var country: String?,
            @FieldKey("latitude")
            var latitude: Int?,
            @FieldKey("longitude")
            var longitude: Int?,
            @FieldKey("post")
            var post: String?,
            @FieldKey("postCode")
            var postCode: String?,
            @FieldKey("region")
            var region: String?,
            @FieldKey("street")
            var street: String?,
            @FieldKey("streetNumber")
            var streetNumber: String?,
            @FieldKey("town")
            var town: String?,
        )

        // Represents one entry of personContactData. Its person field is a plain String rather
        // than a nested Person, so Gson expects a JSON string under that key and not an object.
        data class PersonContactData
            (
            @FieldKey("comments")
            var comments: String?,
            @FieldKey("contactType")
            var contactType: String?,
            @FieldKey("emailAddress")
            var emailAddress: String?,
            @FieldKey("person")
            var person: String?,
            @FieldKey("phoneNumber")
            var phoneNumber: String?,
        )
    }
}
