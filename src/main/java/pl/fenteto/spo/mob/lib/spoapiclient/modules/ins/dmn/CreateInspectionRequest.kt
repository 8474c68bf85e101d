package pl.fenteto.spo.mob.lib.spoapiclient.modules.ins.dmn

import com.google.gson.annotations.SerializedName
import pl.fenteto.spo.mob.lib.spoapiclient.idempotence.OperationResourceGid

data class CreateInspectionRequest(@SerializedName("amount")
                              var amount: Int?,
                              @SerializedName("cardContractId")
                              var cardContractId: Int?,
                              @SerializedName("clientIdForInspection")
                              var clientIdForInspection: ClientIdForInspection?,
                              @SerializedName("companyId")
                              var companyId: Int?,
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
                              var inspectedProducts: List<InspectedProduct>?,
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
                              var operationResourceGID: OperationResourceGid?,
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
                              var stopId: String?,
                              @SerializedName("transportMeanCode")
                              var transportMeanCode: String?,
                              @SerializedName("userProfile")
                              var userProfile: String?,
                              @SerializedName("userProfileDesc")
                              var userProfileDesc: String?,
                              @SerializedName("vehicleCode")
                              var vehicleCode: String?,
                              @SerializedName("vehicleId")
                              var vehicleId: Int?) {

    // Nested, not inner, so it keeps no reference to the enclosing request and can be built on its
    // own. Its equality covers all seven fields. When the enclosing request compares it, two
    // clients that differ only in clientIdToken make the requests unequal.
    data class ClientIdForInspection(@SerializedName("cardType")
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
                                     var servicedClientId: Int?)

    // Used as the element type of inspectedProducts. List equality is element by element and in
    // order, so the same products in a different order make two requests unequal. salePrice is an
    // Int, so a value with a fractional part cannot be held here.
    data class InspectedProduct(@SerializedName("codedPGID")
                                var codedPGID: String?,
                                @SerializedName("pGID")
                                var pGID: String?,
                                @SerializedName("productDefinitionId")
                                var productDefinitionId: Int?,
                                @SerializedName("productDescription")
                                var productDescription: String?,
                                @SerializedName("salePrice")
                                var salePrice: Int?)

}
