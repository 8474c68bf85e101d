/*
 * Models the JSON body of a create-inspection request as a Gson-mapped data class, with two nested
 * types for the client identifier and the inspected products. Every property carries a
 * SerializedName annotation, imported under the alias FieldKey, so the JSON key comes from the
 * annotation string and not from the Kotlin property name. Gson reads and writes the fields
 * reflectively, and when a response is read into these types, any absent key leaves its property
 * null. All properties are nullable and mutable, so nothing here enforces which fields must be
 * filled.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.ins.dmn

import com.google.gson.annotations.SerializedName as FieldKey
import pl.fenteto.spo.mob.lib.spoapiclient.idempotence.OperationResourceGid

/**
 * Most keys match their property names, but executingTeamCode is written as "executingTeam_Code",
 * so renaming the property leaves the wire format unchanged while editing the annotation string
 * changes it. Under Gson's default settings, null properties are left out of the JSON rather than
 * sent as null. Related fields differ in type: stopId is a String and goes out as a JSON string,
 * while destinyStopId is an Int and goes out as a number. As a data class, copy() shares the same
 * inspectedProducts list and nested object references rather than duplicating them.
 */
data class CreateInspectionRequest(@FieldKey("amount")
                              var amount: Int?,
                              @FieldKey("cardContractId")
                              var cardContractId: Int?,
                              @FieldKey("clientIdForInspection")
                              var clientIdForInspection: ClientIdForInspection?,
                              @FieldKey("companyId")
                              var companyId: Int?,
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
                              var inspectedProducts: List<InspectedProduct>?,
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
                              var operationResourceGID: OperationResourceGid?,
                              @FieldKey("penaltyPaid")
                              var penaltyPaid: Boolean?,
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
                              var stopId: String?,
                              @FieldKey("transportMeanCode")
                              var transportMeanCode: String?,
                              @FieldKey("userProfile")
                              var userProfile: String?,
                              @FieldKey("userProfileDesc")
                              var userProfileDesc: String?,
                              @FieldKey("vehicleCode")
                              var vehicleCode: String?,
                              @FieldKey("vehicleId")
                              var vehicleId: Int?) {

    // Serialized as its own JSON object under the "clientIdForInspection" key, and every property
    // keeps its name as the key. If the outer field is null, Gson's defaults omit the whole
    // object. If it is present, each null member is omitted on its own, so an instance with every
    // value null serializes as {}.
    data class ClientIdForInspection(@FieldKey("cardType")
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
                                     var servicedClientId: Int?)

    // Each element of inspectedProducts becomes one JSON object in an array, so an empty list
    // serializes as [], while a null list is dropped under Gson's defaults. The keys "codedPGID"
    // and "pGID" keep the exact capitalization given in the annotations. salePrice is an Int, so
    // this field cannot carry a fractional value.
    data class InspectedProduct(@FieldKey("codedPGID")
                                var codedPGID: String?,
                                @FieldKey("pGID")
                                var pGID: String?,
                                @FieldKey("productDefinitionId")
                                var productDefinitionId: Int?,
                                @FieldKey("productDescription")
                                var productDescription: String?,
                                @FieldKey("salePrice")
                                var salePrice: Int?)

}
