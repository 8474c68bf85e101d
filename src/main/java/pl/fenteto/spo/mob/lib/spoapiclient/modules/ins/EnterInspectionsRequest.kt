/*
 * Models a JSON request body for recording an inspection, with Gson's @SerializedName fixing each
 * wire key independently of the Kotlin property name. The outer class holds flat scalar fields
 * plus two nested shapes, one client identity object and a list of contracts, which serialize as a
 * nested JSON object and a JSON array. Every property is a nullable var, so callers can build a
 * partial request and fill in fields before serialization.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.ins

import com.google.gson.annotations.SerializedName
import pl.fenteto.spo.mob.lib.spoapiclient.idempotence.OperationResourceGid

data class EnterInspectionsRequest(

    @SerializedName("amount")
    var amount: Int?,

    @SerializedName("cardContractId")
    var cardContractId: Int?,

    @SerializedName("clientIdForInspection")
    var clientIdForInspection: ClientIdForInspection?,

    @SerializedName("companyId")
    var companyId: Int?,

    @SerializedName("contractForInspection")
    var contractForInspection: List<ContractForInspection>?,

    @SerializedName("departureHour")
    var departureHour: Int?,

    @SerializedName("departureMinute")
    var departureMinute: Int?,

    @SerializedName("deviceIdentifier")
    var deviceIdentifier: String?,

    @SerializedName("deviceSeries")
    var deviceSeries: Int?,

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
    var latitude: Int?,

    @SerializedName("lineCode")
    var lineCode: String?,

    @SerializedName("lineId")
    var lineId: Int?,

    @SerializedName("longitude")
    var longitude: Int?,

    @SerializedName("masterDeviceSeries")
    var masterDeviceSeries: Int?,

    @SerializedName("operationCounter")
    var operationCounter: Int?,

    @SerializedName("operationResourceGID")
    var operationResourceGID: OperationResourceGid?,

    @SerializedName("penaltyNumber")
    var penaltyNumber: String?,

    @SerializedName("penaltyPaid")
    var penaltyPaid: Boolean?,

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

    @SerializedName("transportMeanCode")
    var transportMeanCode: String?,

    @SerializedName("userProfile")
    var userProfile: String?,

    @SerializedName("userProfileDesc")
    var userProfileDesc: String?,

    @SerializedName("vehicleCode")
    var vehicleCode: String?,

    @SerializedName("vehicleId")
    var vehicleId: Int?
) {

    // This class is nested, so code outside refers to it as
    // EnterInspectionsRequest.ClientIdForInspection. It is written as a single JSON object under
    // the outer request's clientIdForInspection key.
    data class ClientIdForInspection(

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
        var servicedClientId: Int?

    )

    // Each element of contractForInspection is one of these. A null list and an empty list are
    // different values in Kotlin, and an empty list is written as an empty JSON array.
    data class ContractForInspection(

        @SerializedName("contractClass")
        var contractClass: String?,

        @SerializedName("contractFullDescription")
        var contractFullDescription: String?,

        @SerializedName("contractId")
        var contractId: Int?,

        @SerializedName("contractType")
        var contractType: String?

    )

}
