package pl.fenteto.spo.mob.lib.spoapiclient.modules.ins.dmn

import com.google.gson.annotations.SerializedName as b_2
import pl.fenteto.spo.mob.lib.spoapiclient.idempotence.OperationResourceGid

/**
 * None of the parameters has a default, so every caller must pass each one, even when the value is
 * null. Many Int? and String? slots sit next to each other, such as departureHour and
 * departureMinute, and named arguments keep them from being swapped silently. Reordering the
 * parameters changes the componentN functions and breaks positional calls.
 */
data class EnterNoTicketInspectionsV3Request(
    @field:b_2("amount") var amount: Int?,
    @field:b_2("cardContractId") var cardContractId: Int?,
    @field:b_2("clientIdForInspection") var clientIdForInspection: ClientIdForInspection?,
    @field:b_2("companyId") var companyId: Int?,
    @field:b_2("contractForNoTicketInspectionList") var contractForNoTicketInspectionList: List<ContractForNoTicketInspection>?,
    @field:b_2("departureHour") var departureHour: Int?,
    @field:b_2("departureMinute") var departureMinute: Int?,
    @field:b_2("destinyStopDescription") var destinyStopDescription: String?,
    @field:b_2("destinyStopId") var destinyStopId: Int?,
    @field:b_2("deviceIdentifier") var deviceIdentifier: String?,
    @field:b_2("deviceSeries") var deviceSeries: String?,
    @field:b_2("deviceType") var deviceType: String?,
    @field:b_2("deviceTypeName") var deviceTypeName: String?,
    @field:b_2("eventCode") var eventCode: String?,
    @field:b_2("executingTeamCode") var executingTeamCode: Int?,
    @field:b_2("insSourceCode") var insSourceCode: String?,
    @field:b_2("insSourceId") var insSourceId: String?,
    @field:b_2("inspectedProducts") var inspectedProducts: List<InspectedProduct>?,
    @field:b_2("inspectionDate") var inspectionDate: String?,
    @field:b_2("inspectionStatus") var inspectionStatus: String?,
    @field:b_2("inspectorId") var inspectorId: Int?,
    @field:b_2("inspectorName") var inspectorName: String?,
    @field:b_2("inspectorSurname") var inspectorSurname: String?,
    @field:b_2("latitude") var latitude: Double?,
    @field:b_2("lineCode") var lineCode: String?,
    @field:b_2("lineId") var lineId: Int?,
    @field:b_2("longitude") var longitude: Double?,
    @field:b_2("manualEntering") var manualEntering: Boolean?,
    @field:b_2("masterDeviceSeries") var masterDeviceSeries: String?,
    @field:b_2("notes") var notes: String?,
    @field:b_2("operationCounter") var operationCounter: Int?,
    @field:b_2("operationResourceGID") var operationResourceGid: OperationResourceGid?,
    @field:b_2("paymentType") var paymentType: String?,
    @field:b_2("penResignationReason") var penResignationReason: String?,
    @field:b_2("penaltyNumber") var penaltyNumber: String?,
    @field:b_2("penaltyPaid") var penaltyPaid: Boolean?,
    @field:b_2("penaltyReason") var penaltyReason: String?,
    @field:b_2("person") var person: Person?,
    @field:b_2("quantity") var quantity: Int?,
    @field:b_2("rideCode") var rideCode: String?,
    @field:b_2("rideId") var rideId: Int?,
    @field:b_2("serviceType") var serviceType: String?,
    @field:b_2("shiftId") var shiftId: Int?,
    @field:b_2("stopDescription") var stopDescription: String?,
    @field:b_2("stopId") var stopId: Int?,
    @field:b_2("tariffProfile") var tariffProfile: Int?,
    @field:b_2("transactionUniqueIdentifier") var transactionUniqueIdentifier: String?,
    @field:b_2("transportMeanCode") var transportMeanCode: String?,
    @field:b_2("userProfile") var userProfile: String?,
    @field:b_2("vehicleCode") var vehicleCode: String?,
    @field:b_2("vehicleId") var vehicleId: Int?
) {
    // A nested class, not an inner one, so it holds no reference to the enclosing request and can
    // be built on its own.
    data class ClientIdForInspection(
        @field:b_2("cardType") var cardType: String?,
        @field:b_2("clientAccountId") var clientAccountId: Int?,
        @field:b_2("clientIdId") var clientIdId: Int?,
        @field:b_2("clientIdIdentifier") var clientIdIdentifier: String?,
        @field:b_2("clientIdToken") var clientIdToken: String?,
        @field:b_2("clientIdType") var clientIdType: String?
    )

    data class ContractForNoTicketInspection(
        @field:b_2("amountPerContract") var amountPerContract: Int?,
        @field:b_2("contractClass") var contractClass: String?,
        @field:b_2("contractFullDescription") var contractFullDescription: String?,
        @field:b_2("contractId") var contractId: Int?,
        @field:b_2("contractType") var contractType: String?,
        @field:b_2("saleItemId") var saleItemId: Int?,
        @field:b_2("tariffId") var tariffId: Int?,
        @field:b_2("siCompanyId") var siCompanyId: Int?,
        @field:b_2("saleProductDescr") var saleProductDescr: String?
    )

    data class InspectedProduct(
        @field:b_2("codedPGID") var codedPGID: String?,
        @field:b_2("pGID") var pGID: String?,
        @field:b_2("productDefinitionId") var productDefinitionId: Int?,
        @field:b_2("productDescription") var productDescription: String?,
        @field:b_2("salePrice") var salePrice: Int?
    )

    // Equality is structural all the way down, so two requests are equal only when their Person,
    // address and contact lists also match.
    data class Person(
        @field:b_2("birthDate") var birthDate: String?,
        @field:b_2("birthPlace") var birthPlace: String?,
        @field:b_2("citizenship") var citizenship: String?,
        @field:b_2("firstName") var firstName: String?,
        @field:b_2("idNumber") var idNumber: String?,
        @field:b_2("personAddress") var personAddress: PersonAddress?,
        @field:b_2("personContactData") var personContactData: List<PersonContactData>?,
        @field:b_2("prefix") var prefix: String?,
        @field:b_2("sufix") var sufix: String?,
        @field:b_2("surname") var surname: String?
    ) {
        // latitude and longitude here are Int?, while those on the request are Double?, so moving
        // a value between them needs an explicit conversion.
        data class PersonAddress(
            @field:b_2("addressFull") var addressFull: String?,
            @field:b_2("addressType") var addressType: String?,
            @field:b_2("apartmentNumber") var apartmentNumber: String?,
            @field:b_2("country") var country: String?,
            @field:b_2("latitude") var latitude: Int?,
            @field:b_2("longitude") var longitude: Int?,
            @field:b_2("post") var post: String?,
            @field:b_2("postCode") var postCode: String?,
            @field:b_2("region") var region: String?,
            @field:b_2("street") var street: String?,
            @field:b_2("streetNumber") var streetNumber: String?,
            @field:b_2("town") var town: String?
        )

        data class PersonContactData(
            @field:b_2("comments") var comments: String?,
            @field:b_2("contactType") var contactType: String?,
            @field:b_2("emailAddress") var emailAddress: String?,
            @field:b_2("person") var person: String?,
            @field:b_2("phoneNumber") var phoneNumber: String?
        )
    }
}
