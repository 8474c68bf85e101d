package pl.fenteto.spo.mob.lib.spoapiclient.modules.ins

import com.google.gson.annotations.SerializedName as b_2
import pl.fenteto.spo.mob.lib.spoapiclient.idempotence.OperationResourceGid

/**
 * Every property is a nullable var with no default, so each constructor call must pass all 41
 * values, with null for any that are unknown. equals, hashCode and copy cover every property. A
 * null contractForInspection and an empty list are distinct values. latitude and longitude are
 * Int, so they cannot hold a fractional part.
 */
data class EnterInspectionsRequest(

    @b_2("amount")
    var amount: Int?,

    @b_2("cardContractId")
    var cardContractId: Int?,

    @b_2("clientIdForInspection")
    var clientIdForInspection: ClientIdForInspection?,

    @b_2("companyId")
    var companyId: Int?,

    @b_2("contractForInspection")
    var contractForInspection: List<ContractForInspection>?,

    @b_2("departureHour")
    var departureHour: Int?,

    @b_2("departureMinute")
    var departureMinute: Int?,

    @b_2("deviceIdentifier")
    var deviceIdentifier: String?,

    @b_2("deviceSeries")
    var deviceSeries: Int?,

    @b_2("deviceType")
    var deviceType: String?,

    @b_2("deviceTypeName")
    var deviceTypeName: String?,

    @b_2("eventCode")
    var eventCode: String?,

    @b_2("executingTeam_Code")
    var executingTeamCode: Int?,

    @b_2("insSourceCode")
    var insSourceCode: String?,

    @b_2("insSourceId")
    var insSourceId: String?,

    @b_2("inspectionDate")
    var inspectionDate: String?,

    @b_2("inspectionStatus")
    var inspectionStatus: String?,

    @b_2("inspectorId")
    var inspectorId: Int?,

    @b_2("inspectorName")
    var inspectorName: String?,

    @b_2("inspectorSurname")
    var inspectorSurname: String?,

    @b_2("latitude")
    var latitude: Int?,

    @b_2("lineCode")
    var lineCode: String?,

    @b_2("lineId")
    var lineId: Int?,

    @b_2("longitude")
    var longitude: Int?,

    @b_2("masterDeviceSeries")
    var masterDeviceSeries: Int?,

    @b_2("operationCounter")
    var operationCounter: Int?,

    @b_2("operationResourceGID")
    var operationResourceGID: OperationResourceGid?,

    @b_2("penaltyNumber")
    var penaltyNumber: String?,

    @b_2("penaltyPaid")
    var penaltyPaid: Boolean?,

    @b_2("quantity")
    var quantity: Int?,

    @b_2("rideCode")
    var rideCode: String?,

    @b_2("rideId")
    var rideId: Int?,

    @b_2("serviceType")
    var serviceType: String?,

    @b_2("shiftId")
    var shiftId: Int?,

    @b_2("stopDescription")
    var stopDescription: String?,

    @b_2("stopId")
    var stopId: Int?,

    @b_2("transportMeanCode")
    var transportMeanCode: String?,

    @b_2("userProfile")
    var userProfile: String?,

    @b_2("userProfileDesc")
    var userProfileDesc: String?,

    @b_2("vehicleCode")
    var vehicleCode: String?,

    @b_2("vehicleId")
    var vehicleId: Int?
) {

    // This is a nested class rather than an inner one, so it can be built without an
    // EnterInspectionsRequest instance. All seven values must still be passed explicitly.
    data class ClientIdForInspection(

        @b_2("cardType")
        var cardType: String?,

        @b_2("clientAccountId")
        var clientAccountId: Int?,

        @b_2("clientIdId")
        var clientIdId: Int?,

        @b_2("clientIdIdentifier")
        var clientIdIdentifier: String?,

        @b_2("clientIdToken")
        var clientIdToken: String?,

        @b_2("clientIdType")
        var clientIdType: String?,

        @b_2("servicedClientId")
        var servicedClientId: Int?

    )

    // Each element of contractForInspection is one of these. Every field in it may be null.
    data class ContractForInspection(

        @b_2("contractClass")
        var contractClass: String?,

        @b_2("contractFullDescription")
        var contractFullDescription: String?,

        @b_2("contractId")
        var contractId: Int?,

        @b_2("contractType")
        var contractType: String?

    )

}
