package pl.fenteto.spo.mob.lib.spoapiclient.modules.ins.dmn

import com.google.gson.annotations.SerializedName
import pl.fenteto.spo.mob.lib.spoapiclient.idempotence.OperationResourceGid

/**
 * Request body for entering no-ticket inspections. Each property is sent under the key in its
 * SerializedName, not its Kotlin name, so renaming a property leaves the wire format alone while editing
 * a key changes it. Two keys differ from their property names: executingTeamCode goes out as
 * "executingTeam_Code" and operationResourceGid as "operationResourceGID". Every property is a
 * nullable var with no default, so callers must pass each one explicitly and null is accepted for
 * all of them. As a data class, equals, hashCode and copy cover every field, operationResourceGid
 * included.
 */
data class EnterNoTicketInspectionsV2Request
(
    @SerializedName("amount")
    var amount: Int?,
    @SerializedName("cardContractId")
    var cardContractId: Int?,
    @SerializedName("clientIdForInspection")
    var clientIdForInspection: ClientIdForInspection?,
    @SerializedName("companyId")
    var companyId: Int?,
    @SerializedName("contractForNoTicketInspectionList")
    var contractForNoTicketInspectionList: List<ContractForNoTicketInspection?>?,
    @SerializedName("departureHour")
    var departureHour: Int?,
    @SerializedName("departureMinute")
    var departureMinute: Int?,
    @SerializedName("destinyStopDescription")
    var destinyStopDescription: String?,
    @SerializedName("destinyStopId")
    var destinyStopId: Int?,
    @SerializedName("deviceIdentifier")
    var deviceIdentifier: String?,
    @SerializedName("deviceSeries")
    var deviceSeries: String?,
    @SerializedName("deviceType")
    var deviceType: String?,
    @SerializedName("deviceTypeName")
    var deviceTypeName: String?,
    @SerializedName("eventCode")
    var eventCode: String?,
    @SerializedName("executingTeam_Code")
    var executingTeamCode: Int?,
    @SerializedName("insSourceCode")
    var insSourceCode: String?,
    @SerializedName("insSourceId")
    var insSourceId: String?,
    @SerializedName("inspectedProducts")
    var inspectedProducts: List<InspectedProduct?>?,
    @SerializedName("inspectionDate")
    var inspectionDate: String?,
    @SerializedName("inspectionStatus")
    var inspectionStatus: String?,
    @SerializedName("inspectorId")
    var inspectorId: Int?,
    @SerializedName("inspectorName")
    var inspectorName: String?,
    @SerializedName("inspectorSurname")
    var inspectorSurname: String?,
    @SerializedName("latitude")
    var latitude: Double?,
    @SerializedName("lineCode")
    var lineCode: String?,
    @SerializedName("lineId")
    var lineId: Int?,
    @SerializedName("longitude")
    var longitude: Double?,
    @SerializedName("manualEntering")
    var manualEntering: Boolean?,
    @SerializedName("masterDeviceSeries")
    var masterDeviceSeries: String?,
    @SerializedName("notes")
    var notes: String?,
    @SerializedName("operationCounter")
    var operationCounter: Int?,
    @SerializedName("operationResourceGID")
    var operationResourceGid: OperationResourceGid?,
    @SerializedName("paymentType")
    var paymentType: String?,
    @SerializedName("penResignationReason")
    var penResignationReason: String?,
    @SerializedName("penaltyNumber")
    var penaltyNumber: String?,
    @SerializedName("penaltyPaid")
    var penaltyPaid: Boolean?,
    @SerializedName("penaltyReason")
    var penaltyReason: String?,
    @SerializedName("person")
    var person: Person?,
    @SerializedName("quantity")
    var quantity: Int?,
    @SerializedName("rideCode")
    var rideCode: String?,
    @SerializedName("rideId")
    var rideId: Int?,
    @SerializedName("serviceType")
    var serviceType: String?,
    @SerializedName("shiftId")
    var shiftId: Int?,
    @SerializedName("stopDescription")
    var stopDescription: String?,
    @SerializedName("stopId")
    var stopId: Int?,
    @SerializedName("tariffProfile")
    var tariffProfile: Int?,
    @SerializedName("transactionUniqueIdentifier")
    var transactionUniqueIdentifier: String?,
    @SerializedName("transportMeanCode")
    var transportMeanCode: String?,
    @SerializedName("userProfile")
    var userProfile: String?,
    @SerializedName("vehicleCode")
    var vehicleCode: String?,
    @SerializedName("vehicleId")
    var vehicleId: Int?,
)
{
    // Identifies the client card or account behind the inspection. Every field is nullable, so a
    // partly known identity can still be sent.
    data class ClientIdForInspection
        (
        @SerializedName("cardType")
        var cardType: String?,
        @SerializedName("clientAccountId")
        var clientAccountId: Int?,
        @SerializedName("clientIdId")
        var clientIdId: Int?,
        @SerializedName("clientIdIdentifier")
        var clientIdIdentifier: String?,
        @SerializedName("clientIdToken")
        var clientIdToken: String?,
        @SerializedName("clientIdType")
        var clientIdType: String?,
        @SerializedName("servicedClientId")
        var servicedClientId: Int?,
    )

    // One entry of contractForNoTicketInspectionList. Both that list and each of its entries may
    // be null, so readers must handle either case.
    data class ContractForNoTicketInspection
    (
        @SerializedName("amountPerContract")
        var amountPerContract: Int?,
        @SerializedName("contractClass")
        var contractClass: String?,
        @SerializedName("contractFullDescription")
        var contractFullDescription: String?,
        @SerializedName("contractId")
        var contractId: Int?,
        @SerializedName("contractType")
        var contractType: String?,
        @SerializedName("saleItemId")
        var saleItemId: Int?,
        @SerializedName("tariffId")
        var tariffId: Int?,
        @SerializedName("siCompanyId")
        var siCompanyId: Int?,
        @SerializedName("saleProductDescr")
        var saleProductDescr: String?,
    )

    // One entry of inspectedProducts, where the list and its entries are both nullable. salePrice
    // is an Int, so it cannot carry a fractional part.
    data class InspectedProduct
        (
        @SerializedName("codedPGID")
        var codedPGID: String?,
        @SerializedName("pGID")
        var pGID: String?,
        @SerializedName("productDefinitionId")
        var productDefinitionId: Int?,
        @SerializedName("productDescription")
        var productDescription: String?,
        @SerializedName("salePrice")
        var salePrice: Int?,
    )

    // Passenger data attached to the inspection. The key "sufix" is matched exactly as written,
    // and personContactData allows a null list as well as null entries.
    data class Person
        (
        @SerializedName("birthDate")
        var birthDate: String?,
        @SerializedName("birthPlace")
        var birthPlace: String?,
        @SerializedName("citizenship")
        var citizenship: String?,
        @SerializedName("firstName")
        var firstName: String?,
        @SerializedName("idNumber")
        var idNumber: String?,
        @SerializedName("personAddress")
        var personAddress: PersonAddress?,
        @SerializedName("personContactData")
        var personContactData: List<PersonContactData?>?,
        @SerializedName("prefix")
        var prefix: String?,
        @SerializedName("sufix")
        var sufix: String?,
        @SerializedName("surname")
        var surname: String?,
    )
    {
        data class PersonAddress
            (
            @SerializedName("addressFull")
            var addressFull: String?,
            @SerializedName("addressType")
            var addressType: String?,
            @SerializedName("apartmentNumber")
            var apartmentNumber: String?,
            @SerializedName("country")
            var country: String?,
            @SerializedName("latitude")
            var latitude: Int?,
            @SerializedName("longitude")
            var longitude: Int?,
            @SerializedName("post")
            var post: String?,
            @SerializedName("postCode")
            var postCode: String?,
            @SerializedName("region")
            var region: String?,
            @SerializedName("street")
            var street: String?,
            @SerializedName("streetNumber")
            var streetNumber: String?,
            @SerializedName("town")
            var town: String?,
        )

        // One contact record. Its person field is a plain String and is separate from the
        // enclosing Person object.
        data class PersonContactData
            (
            @SerializedName("comments")
            var comments: String?,
            @SerializedName("contactType")
            var contactType: String?,
            @SerializedName("emailAddress")
            var emailAddress: String?,
            @SerializedName("person")
            var person: String?,
            @SerializedName("phoneNumber")
            var phoneNumber: String?,
        )
    }
}
