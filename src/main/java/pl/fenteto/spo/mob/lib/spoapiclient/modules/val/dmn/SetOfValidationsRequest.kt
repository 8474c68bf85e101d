package pl.fenteto.spo.mob.lib.spoapiclient.modules.`val`.dmn

import com.google.gson.annotations.SerializedName
import pl.fenteto.spo.mob.lib.spoapiclient.idempotence.OperationResourceGid

/**
 * Each SerializedName string repeats its property name exactly. Renaming a property leaves its key
 * unchanged, but editing the string changes the key.
 */
data class SetOfValidationsRequest (
    @SerializedName("validationSetType") var validationSetType: String,
    @SerializedName("validations") var validations: List<Validation>,
    @SerializedName("operationResourceGID") var operationResourceGID: OperationResourceGid
) {
    /**
     * The parameters from rideCode onward default to null and come last, so positional calls may
     * stop after operationCounter. The nullable ones before that, such as stopId and lineId, have
     * no default and must still be passed, even as null.
     */
    data class Validation (
        @SerializedName("transportMeanCode")   var transportMeanCode   : String,
        @SerializedName("deviceForValidation") var deviceForValidation : DeviceForValidation,
        @SerializedName("mediaType")           var mediaType           : String,
        @SerializedName("stopDescription")     var stopDescription     : String?,
        @SerializedName("longitude")           var longitude           : Double,
        @SerializedName("latitude")            var latitude            : Double,
        @SerializedName("validationStatus")    var validationStatus    : String,
        @SerializedName("stopId")              var stopId              : Int?,
        @SerializedName("operatorName")        var operatorName        : String?,
        @SerializedName("lineId")              var lineId              : Int?,
        @SerializedName("eventDate")           var eventDate           : String,
        @SerializedName("validationType")      var validationType      : String,
        @SerializedName("valCompanyId")        var valCompanyId        : Int,
        @SerializedName("isMainValidation")    var isMainValidation    : Boolean,
        @SerializedName("lineCode")            var lineCode            : String?,
        @SerializedName("clientIdForValidation") var clientIdForValidation: ClientIdForValidation,
        @SerializedName("operationCounter") var operationCounter: Int,
        @SerializedName("rideCode") var rideCode: String? = null,
        @SerializedName("vehicleCode") var vehicleCode: String? = null,
        @SerializedName("valOperatorId") var valOperatorId: Int? = null,
        @SerializedName("additionalParameters") var additionalParameters: List<AdditionalParameters>? = null,
        @SerializedName("stopTariffTime") var stopTariffTime: String? = null,
        @SerializedName("rideId") var rideId: Int? = null
    ) {
        data class DeviceForValidation (
            @SerializedName("deviceType") var deviceType: String,
            @SerializedName("deviceSeries") var deviceSeries: String
        )
        // clientIdToken has a default but is followed by required parameters, so it can only be
        // left out by using named arguments.
        data class ClientIdForValidation(
            @SerializedName("clientIdType") var clientIdType: String,
            @SerializedName("clientIdToken") var clientIdToken: String? = null,
            @SerializedName("clientAccountId") var clientAccountId: Int,
            @SerializedName("clientIdId") var clientIdId: Int
        )
        // Unlike the other classes here, these properties are val, so a change needs copy().
        data class AdditionalParameters (
            @SerializedName("parameterValue") val parameterValue: String?,
            @SerializedName("parameterCode") val parameterCode: String?
        )
    }
}
