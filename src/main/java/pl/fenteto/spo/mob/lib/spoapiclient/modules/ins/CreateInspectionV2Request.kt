/*
 * Defines the JSON request body for creating an inspection, as Kotlin data classes whose property
 * names Gson maps to wire keys through SerializedName. The top-level request holds scalar
 * inspection fields, one nested client identifier object and a list of contract objects, all
 * nested in the same file. Callers fill only the properties they need, because every property
 * except manualEntering is nullable and defaults to null. With Gson's default settings, null
 * properties are left out of the JSON, so unset fields are simply absent from the request.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.ins

import com.google.gson.annotations.SerializedName
import pl.fenteto.spo.mob.lib.spoapiclient.idempotence.OperationResourceGid

/**
 * The JSON key and the Kotlin name differ only for executingTeamCode, which is sent as
 * "executingTeam_Code", so renaming a property changes nothing on the wire unless its
 * SerializedName changes too. manualEntering is the one non-null property, so it is always written
 * and defaults to true. Because every constructor parameter has a default, Kotlin also generates a
 * no-argument constructor; Gson can use it when reading, so keys missing from the JSON keep their
 * defaults, such as true for manualEntering. Being a data class, it provides copy and value
 * equality over all 44 properties.
 */
data class CreateInspectionV2Request(
    @SerializedName("amount")
    var amount: Int? = null,
    @SerializedName("cardContractId")
    var cardContractId: Int? = null,
    @SerializedName("clientIdForInspection")
    var clientIdForInspection: ClientIdForInspection? = null,
    @SerializedName("companyId")
    var companyId: Int? = null,
    @SerializedName("contractForInspection")
    var contractForInspection: List<ContractForInspection>? = null,
    @SerializedName("departureHour")
    var departureHour: Int? = null,
    @SerializedName("departureMinute")
    var departureMinute: Int? = null,
    @SerializedName("deviceIdentifier")
    var deviceIdentifier: String? = null,
    @SerializedName("deviceSeries")
    var deviceSeries: Int? = null,
    @SerializedName("deviceType")
    var deviceType: String? = null,
    @SerializedName("deviceTypeName")
    var deviceTypeName: String? = null,
    @SerializedName("eventCode")
    var eventCode: String? = null,
    @SerializedName("executingTeam_Code")
    var executingTeamCode: Int? = null,
    @SerializedName("insSourceCode")
    var insSourceCode: String? = null,
    @SerializedName("insSourceId")
    var insSourceId: String? = null,
    @SerializedName("inspectionDate")
    var inspectionDate: String? = null,
    @SerializedName("inspectionStatus")
    var inspectionStatus: String? = null,
    @SerializedName("inspectorId")
    var inspectorId: Int? = null,
    @SerializedName("inspectorName")
    var inspectorName: String? = null,
    @SerializedName("inspectorSurname")
    var inspectorSurname: String? = null,
    @SerializedName("latitude")
    var latitude: Int? = null,
    @SerializedName("lineCode")
    var lineCode: String? = null,
    @SerializedName("lineId")
    var lineId: Int? = null,
    @SerializedName("longitude")
    var longitude: Int? = null,
    @SerializedName("masterDeviceSeries")
    var masterDeviceSeries: Int? = null,
    @SerializedName("operationCounter")
    var operationCounter: Int? = null,
    @SerializedName("operationResourceGID")
    var operationResourceGID: OperationResourceGid? = null,
    @SerializedName("penaltyNumber")
    var penaltyNumber: String? = null,
    @SerializedName("penaltyPaid")
    var penaltyPaid: Boolean? = null,
    @SerializedName("quantity")
    var quantity: Int? = null,
    @SerializedName("rideCode")
    var rideCode: String? = null,
    @SerializedName("rideId")
    var rideId: Int? = null,
    @SerializedName("serviceType")
    var serviceType: String? = null,
    @SerializedName("shiftId")
    var shiftId: Int? = null,
    @SerializedName("stopDescription")
    var stopDescription: String? = null,
    @SerializedName("stopId")
    var stopId: Int? = null,
    @SerializedName("transportMeanCode")
    var transportMeanCode: String? = null,
    @SerializedName("userProfile")
    var userProfile: String? = null,
    @SerializedName("userProfileDesc")
    var userProfileDesc: String? = null,
    @SerializedName("vehicleCode")
    var vehicleCode: String? = null,
    @SerializedName("vehicleId")
    var vehicleId: Int? = null,
    @SerializedName("manualEntering")
    var manualEntering: Boolean = true
) {
    // Serialized as the single object under the "clientIdForInspection" key; each of its fields is
    // nullable, so an empty instance produces an empty JSON object.
    data class ClientIdForInspection(
        @SerializedName("cardType")
        var cardType: String? = null,
        @SerializedName("clientAccountId")
        var clientAccountId: Int? = null,
        @SerializedName("clientIdId")
        var clientIdId: Int? = null,
        @SerializedName("clientIdIdentifier")
        var clientIdIdentifier: String? = null,
        @SerializedName("clientIdToken")
        var clientIdToken: String? = null,
        @SerializedName("clientIdType")
        var clientIdType: String? = null,
        @SerializedName("servicedClientId")
        var servicedClientId: Int? = null
    )

    // Each entry becomes one object in the "contractForInspection" JSON array; a null list omits
    // the key, while an empty list sends an empty array.
    data class ContractForInspection(
        @SerializedName("contractClass")
        var contractClass: String? = null,
        @SerializedName("contractFullDescription")
        var contractFullDescription: String? = null,
        @SerializedName("contractId")
        var contractId: Int? = null,
        @SerializedName("contractType")
        var contractType: String? = null
    )
}
