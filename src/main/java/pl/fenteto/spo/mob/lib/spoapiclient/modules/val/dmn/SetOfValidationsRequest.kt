/*
 * Defines the JSON body for submitting a set of validations: a request holding a set type, a list
 * of validation records and an operation resource identifier. Each record nests a device object, a
 * client identifier and optional additional parameters. Every property has a Gson SerializedName
 * annotation, imported under the alias FieldKey, that fixes its JSON key, so Kotlin property names
 * can change without changing the wire format.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.`val`.dmn

import com.google.gson.annotations.SerializedName as FieldKey
import pl.fenteto.spo.mob.lib.spoapiclient.idempotence.OperationResourceGid

data class SetOfValidationsRequest (
    @FieldKey("validationSetType") var validationSetType: String,
    @FieldKey("validations") var validations: List<Validation>,
    @FieldKey("operationResourceGID") var operationResourceGID: OperationResourceGid
) {
    /**
     * Required properties come first and the last six default to null, so a positional call can
     * stop after operationCounter.
     */
    data class Validation (
        @FieldKey("transportMeanCode")   var transportMeanCode   : String,
        @FieldKey("deviceForValidation") var deviceForValidation : DeviceForValidation,
        @FieldKey("mediaType")           var mediaType           : String,
        @FieldKey("stopDescription")     var stopDescription     : String?,
        @FieldKey("longitude")           var longitude           : Double,
        @FieldKey("latitude")            var latitude            : Double,
        @FieldKey("validationStatus")    var validationStatus    : String,
        @FieldKey("stopId")              var stopId              : Int?,
        @FieldKey("operatorName")        var operatorName        : String?,
        @FieldKey("lineId")              var lineId              : Int?,
        @FieldKey("eventDate")           var eventDate           : String,
        @FieldKey("validationType")      var validationType      : String,
        @FieldKey("valCompanyId")        var valCompanyId        : Int,
        @FieldKey("isMainValidation")    var isMainValidation    : Boolean,
        @FieldKey("lineCode")            var lineCode            : String?,
        @FieldKey("clientIdForValidation") var clientIdForValidation: ClientIdForValidation,
        @FieldKey("operationCounter") var operationCounter: Int,
        @FieldKey("rideCode") var rideCode: String? = null,
        @FieldKey("vehicleCode") var vehicleCode: String? = null,
        @FieldKey("valOperatorId") var valOperatorId: Int? = null,
        @FieldKey("additionalParameters") var additionalParameters: List<AdditionalParameters>? = null,
        @FieldKey("stopTariffTime") var stopTariffTime: String? = null,
        @FieldKey("rideId") var rideId: Int? = null
    ) {
        data class DeviceForValidation (
            @FieldKey("deviceType") var deviceType: String,
            @FieldKey("deviceSeries") var deviceSeries: String
        )
        // clientIdToken is the only optional member here and defaults to null, but it sits between
        // required ones, so a caller that omits it must pass the later arguments by name.
        data class ClientIdForValidation(
            @FieldKey("clientIdType") var clientIdType: String,
            @FieldKey("clientIdToken") var clientIdToken: String? = null,
            @FieldKey("clientAccountId") var clientAccountId: Int,
            @FieldKey("clientIdId") var clientIdId: Int
        )
        // Unlike the other classes, both properties are read-only and nullable, so an instance can
        // only be changed by making a modified copy.
        data class AdditionalParameters (
            @FieldKey("parameterValue") val parameterValue: String?,
            @FieldKey("parameterCode") val parameterCode: String?
        )
    }
}
