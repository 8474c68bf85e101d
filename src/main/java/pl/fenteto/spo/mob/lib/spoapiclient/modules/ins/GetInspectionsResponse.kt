/*
 * Maps the JSON body of an inspections list onto Kotlin classes for Gson. The outer object holds
 * only the list found under the "_embedded" key, and each entry in that list is one inspection
 * record. Gson matches fields by the names in the FieldKey annotations, so a Kotlin property name
 * may differ from its wire name.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.ins

import com.google.gson.annotations.SerializedName as FieldKey

/**
 * Gson builds this class without calling its constructor. A body that lacks "_embedded" or has
 * null there therefore leaves embedded null rather than an empty list, so callers must handle both
 * null and an empty list.
 */
data class GetInspectionsResponse(
    @FieldKey("_embedded")
    var embedded: List<Embedded>?,
) {
    /**
     * Each field is nullable, and a key missing from an entry leaves its field null. Values arrive
     * unconverted: inspectionDate stays an unparsed string, and the departure time is split into
     * separate hour and minute integers. The wire key executingTeam_Code maps to
     * executingTeamCode. Renaming a property keeps parsing intact, but changing an annotation
     * string stops that field from matching.
     */
    data class Embedded(
        @FieldKey("cardType")
        var cardType: String?,
        @FieldKey("cardTypeDescription")
        var cardTypeDescription: String?,
        @FieldKey("cardUID")
        var cardUID: String?,
        @FieldKey("contractClass")
        var contractClass: String?,
        @FieldKey("contractClassDescription")
        var contractClassDescription: String?,
        @FieldKey("contractFullDescription")
        var contractFullDescription: String?,
        @FieldKey("contractId")
        var contractId: Int?,
        @FieldKey("contractType")
        var contractType: String?,
        @FieldKey("customerId")
        var customerId: Int?,
        @FieldKey("departureHour")
        var departureHour: Int?,
        @FieldKey("departureMinute")
        var departureMinute: Int?,
        @FieldKey("deviceDescription")
        var deviceDescription: String?,
        @FieldKey("deviceIdentifier")
        var deviceIdentifier: String?,
        @FieldKey("deviceSeries")
        var deviceSeries: Int?,
        @FieldKey("deviceType")
        var deviceType: String?,
        @FieldKey("deviceTypeName")
        var deviceTypeName: String?,
        @FieldKey("eventCode")
        var eventCode: String?,
        @FieldKey("executingTeam_Code")
        var executingTeamCode: Int?,
        @FieldKey("inspectionDate")
        var inspectionDate: String?,
        @FieldKey("inspectionId")
        var inspectionId: Int?,
        @FieldKey("inspectionStatus")
        var inspectionStatus: String?,
        @FieldKey("inspectionStatusDesc")
        var inspectionStatusDesc: String?,
        @FieldKey("inspectorId")
        var inspectorId: Int?,
        @FieldKey("inspectorName")
        var inspectorName: String?,
        @FieldKey("inspectorSurname")
        var inspectorSurname: String?,
        @FieldKey("lineCode")
        var lineCode: String?,
        @FieldKey("operationCounter")
        var operationCounter: Int?,
        @FieldKey("penaltyNumber")
        var penaltyNumber: String?,
        @FieldKey("quantity")
        var quantity: Int?,
        @FieldKey("rideCode")
        var rideCode: String?,
        @FieldKey("rideId")
        var rideId: Int?,
        @FieldKey("serviceType")
        var serviceType: String?,
        @FieldKey("stopDescription")
        var stopDescription: String?,
        @FieldKey("stopId")
        var stopId: Int?,
        @FieldKey("transportMeanCode")
        var transportMeanCode: String?,
        @FieldKey("userProfile")
        var userProfile: String?,
        @FieldKey("userProfileDesc")
        var userProfileDesc: String?,
        @FieldKey("vehicleCode")
        var vehicleCode: String?,
        @FieldKey("vehicleId")
        var vehicleId: Int?,
    )
}
