/*
 * Holds the request body for creating an inspection as nullable data classes that Gson maps to
 * JSON by field name. The outer class carries the trip, stop, vehicle, device, inspector, location
 * and payment details, nests one client identity and a list of inspected products, and carries an
 * OperationResourceGid.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.ins.dmn

import com.google.gson.annotations.SerializedName
import pl.fenteto.spo.mob.lib.spoapiclient.idempotence.OperationResourceGid

/**
 * Every property is nullable, so any value may be left unset. Only operationResourceGID is a var,
 * so it can be set after construction, and its SerializedName fixes the JSON key as
 * operationResourceGID.
 */
data class CreateInspectionV3Request(

    val amount: Int?,
    val cardContractId: Int?,
    val clientIdForInspection: ClientIdForInspection?,
    val companyId: Int?,
    val departureHour: Int?,
    val departureMinute: Int?,
    val destinyStopDescription: String?,
    val destinyStopId: Int?,
    val deviceIdentifier: String?,
    val deviceSeries: String?,
    val deviceType: String?,
    val deviceTypeName: String?,
    val eventCode: String?,
    val executingTeamCode: Int?,
    val insSourceCode: String?,
    val insSourceId: String?,
    val inspectedProducts: List<InspectedProduct>?,
    val inspectionDate: String?,
    val inspectionStatus: String?,
    val inspectorId: Int?,
    val inspectorName: String?,
    val inspectorSurname: String?,
    val latitude: Double?,
    val lineCode: String?,
    val lineId: Int?,
    val longitude: Double?,
    val manualEntering: Boolean?,
    val masterDeviceSeries: String?,
    val notes: String?,
    val operationCounter: Int?,

    @field:SerializedName("operationResourceGID")
    var operationResourceGID: OperationResourceGid?,

    val penaltyPaid: Boolean?,
    val quantity: Int?,
    val rideCode: String?,
    val rideId: Int?,
    val serviceType: String?,
    val shiftId: Int?,
    val stopDescription: String?,
    val stopId: Int?,
    val transportMeanCode: String?,
    val tripId: Int?,
    val userProfile: String?,
    val userProfileDesc: String?,
    val vehicleCode: String?,
    val vehicleId: Int?
) {
    /**
     * Identifies the inspected client's card or account, at most one per request.
     */
    data class ClientIdForInspection(
        val cardType: String?,
        val clientAccountId: Int?,
        val clientIdId: Int?,
        val clientIdIdentifier: String?,
        val clientIdToken: String?,
        val clientIdType: String?
    )

    /**
     * One list entry per product checked, holding its inspection result and an Int sale price.
     */
    data class InspectedProduct(
        val codedPGID: String?,
        val inspectionResult: String?,
        val pGID: String?,
        val productDefinitionId: Int?,
        val productDescription: String?,
        val salePrice: Int?
    )
}
