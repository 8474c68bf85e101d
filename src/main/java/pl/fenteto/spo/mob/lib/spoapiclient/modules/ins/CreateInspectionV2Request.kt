package pl.fenteto.spo.mob.lib.spoapiclient.modules.ins

import com.google.gson.annotations.SerializedName as b_2
import pl.fenteto.spo.mob.lib.spoapiclient.idempotence.OperationResourceGid

/**
 * Every property except manualEntering defaults to null, so a no-argument instance has all values
 * unset and manualEntering set to true; a caller building this from a non-manual source has to set
 * manualEntering to false itself. Being a data class with var properties, its equals and hashCode
 * cover all constructor properties and change whenever one is reassigned, so an instance should
 * not be mutated while held in a hash-based set or map. The property executingTeamCode carries the
 * string "executingTeam_Code", so renaming the property leaves that string as it is.
 */
data class CreateInspectionV2Request(
    @b_2("amount")
    var amount: Int? = null,
    @b_2("cardContractId")
    var cardContractId: Int? = null,
    @b_2("clientIdForInspection")
    var clientIdForInspection: ClientIdForInspection? = null,
    @b_2("companyId")
    var companyId: Int? = null,
    @b_2("contractForInspection")
    var contractForInspection: List<ContractForInspection>? = null,
    @b_2("departureHour")
    var departureHour: Int? = null,
    @b_2("departureMinute")
    var departureMinute: Int? = null,
    @b_2("deviceIdentifier")
    var deviceIdentifier: String? = null,
    @b_2("deviceSeries")
    var deviceSeries: Int? = null,
    @b_2("deviceType")
    var deviceType: String? = null,
    @b_2("deviceTypeName")
    var deviceTypeName: String? = null,
    @b_2("eventCode")
    var eventCode: String? = null,
    @b_2("executingTeam_Code")
    var executingTeamCode: Int? = null,
    @b_2("insSourceCode")
    var insSourceCode: String? = null,
    @b_2("insSourceId")
    var insSourceId: String? = null,
    @b_2("inspectionDate")
    var inspectionDate: String? = null,
    @b_2("inspectionStatus")
    var inspectionStatus: String? = null,
    @b_2("inspectorId")
    var inspectorId: Int? = null,
    @b_2("inspectorName")
    var inspectorName: String? = null,
    @b_2("inspectorSurname")
    var inspectorSurname: String? = null,
    @b_2("latitude")
    var latitude: Int? = null,
    @b_2("lineCode")
    var lineCode: String? = null,
    @b_2("lineId")
    var lineId: Int? = null,
    @b_2("longitude")
    var longitude: Int? = null,
    @b_2("masterDeviceSeries")
    var masterDeviceSeries: Int? = null,
    @b_2("operationCounter")
    var operationCounter: Int? = null,
    @b_2("operationResourceGID")
    var operationResourceGID: OperationResourceGid? = null,
    @b_2("penaltyNumber")
    var penaltyNumber: String? = null,
    @b_2("penaltyPaid")
    var penaltyPaid: Boolean? = null,
    @b_2("quantity")
    var quantity: Int? = null,
    @b_2("rideCode")
    var rideCode: String? = null,
    @b_2("rideId")
    var rideId: Int? = null,
    @b_2("serviceType")
    var serviceType: String? = null,
    @b_2("shiftId")
    var shiftId: Int? = null,
    @b_2("stopDescription")
    var stopDescription: String? = null,
    @b_2("stopId")
    var stopId: Int? = null,
    @b_2("transportMeanCode")
    var transportMeanCode: String? = null,
    @b_2("userProfile")
    var userProfile: String? = null,
    @b_2("userProfileDesc")
    var userProfileDesc: String? = null,
    @b_2("vehicleCode")
    var vehicleCode: String? = null,
    @b_2("vehicleId")
    var vehicleId: Int? = null,
    @b_2("manualEntering")
    var manualEntering: Boolean = true
) {
    // All fields are optional and default to null, so an empty instance is valid.
    data class ClientIdForInspection(
        @b_2("cardType")
        var cardType: String? = null,
        @b_2("clientAccountId")
        var clientAccountId: Int? = null,
        @b_2("clientIdId")
        var clientIdId: Int? = null,
        @b_2("clientIdIdentifier")
        var clientIdIdentifier: String? = null,
        @b_2("clientIdToken")
        var clientIdToken: String? = null,
        @b_2("clientIdType")
        var clientIdType: String? = null,
        @b_2("servicedClientId")
        var servicedClientId: Int? = null
    )

    // Each list element is independent; duplicates and an empty list are not rejected here.
    data class ContractForInspection(
        @b_2("contractClass")
        var contractClass: String? = null,
        @b_2("contractFullDescription")
        var contractFullDescription: String? = null,
        @b_2("contractId")
        var contractId: Int? = null,
        @b_2("contractType")
        var contractType: String? = null
    )
}
