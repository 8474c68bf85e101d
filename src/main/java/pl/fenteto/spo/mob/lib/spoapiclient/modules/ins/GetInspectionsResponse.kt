package pl.fenteto.spo.mob.lib.spoapiclient.modules.ins

import com.google.gson.annotations.SerializedName

/**
 * The list of inspections sits under the "_embedded" key and may be null, so callers must treat
 * null as well as an empty list.
 */
data class GetInspectionsResponse(
    @SerializedName("_embedded")
    var embedded: List<Embedded>?,
) {
    /**
     * One inspection record. Each SerializedName string must match the payload key exactly, as with
     * "executingTeam_Code" for executingTeamCode, while property names can change freely. Every
     * field is nullable, so any value may be absent. The departure time comes as separate hour and
     * minute integers, and inspectionDate stays an unparsed string.
     */
    data class Embedded(
        @SerializedName("cardType")
        var cardType: String?,
        @SerializedName("cardTypeDescription")
        var cardTypeDescription: String?,
        @SerializedName("cardUID")
        var cardUID: String?,
        @SerializedName("contractClass")
        var contractClass: String?,
        @SerializedName("contractClassDescription")
        var contractClassDescription: String?,
        @SerializedName("contractFullDescription")
        var contractFullDescription: String?,
        @SerializedName("contractId")
        var contractId: Int?,
        @SerializedName("contractType")
        var contractType: String?,
        @SerializedName("customerId")
        var customerId: Int?,
        @SerializedName("departureHour")
        var departureHour: Int?,
        @SerializedName("departureMinute")
        var departureMinute: Int?,
        @SerializedName("deviceDescription")
        var deviceDescription: String?,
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
        @SerializedName("inspectionDate")
        var inspectionDate: String?,
        @SerializedName("inspectionId")
        var inspectionId: Int?,
        @SerializedName("inspectionStatus")
        var inspectionStatus: String?,
        @SerializedName("inspectionStatusDesc")
        var inspectionStatusDesc: String?,
        @SerializedName("inspectorId")
        var inspectorId: Int?,
        @SerializedName("inspectorName")
        var inspectorName: String?,
        @SerializedName("inspectorSurname")
        var inspectorSurname: String?,
        @SerializedName("lineCode")
        var lineCode: String?,
        @SerializedName("operationCounter")
        var operationCounter: Int?,
        @SerializedName("penaltyNumber")
        var penaltyNumber: String?,
        @SerializedName("quantity")
        var quantity: Int?,
        @SerializedName("rideCode")
        var rideCode: String?,
        @SerializedName("rideId")
        var rideId: Int?,
        @SerializedName("serviceType")
        var serviceType: String?,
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
        var vehicleId: Int?,
    )
}
