/*
 * Defines the JSON request body for submitting a set of validations; Gson serializes it, with its
 * SerializedName annotation imported under the alias FieldKey. The top-level request holds a set
 * type, a list of Validation entries and an OperationResourceGid value. Each Validation nests
 * small data classes for the device, the client identifier, extra parameters, the validated
 * product and the contract. Every JSON key matches its Kotlin property name exactly, so renaming a
 * property leaves the wire format unchanged. With Gson's default settings, properties left null
 * are omitted from the output rather than written as null.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.`val`.dmn

import com.google.gson.annotations.SerializedName as FieldKey
import pl.fenteto.spo.mob.lib.spoapiclient.idempotence.OperationResourceGid

/**
 * The validations list is written as a JSON array in list order, and an empty list produces an
 * empty array. The identifier object is written under the key "operationResourceGID", whatever
 * shape OperationResourceGid serializes to.
 */
data class SetOfValidationsRequestV2(
    @FieldKey("validationSetType")
    val validationSetType: String,

    @FieldKey("validations")
    val validations: List<Validation>,

    @FieldKey("operationResourceGID")
    val operationResourceGID: OperationResourceGid
) {
    /**
     * Non-null properties without defaults must be supplied on every construction. paymentType is
     * nullable but has no default, so callers must pass it explicitly, even when the value is
     * null. Coordinates are plain Doubles, and eventDate is an unparsed String, so its format is
     * set by the caller.
     */
    data class Validation(
        @FieldKey("transportMeanCode")
        val transportMeanCode: String,

        @FieldKey("deviceForValidation")
        val deviceForValidation: DeviceForValidation,

        @FieldKey("mediaType")
        val mediaType: String,

        @FieldKey("stopDescription")
        val stopDescription: String?,

        @FieldKey("longitude")
        val longitude: Double,

        @FieldKey("latitude")
        val latitude: Double,

        @FieldKey("validationStatus")
        val validationStatus: String,

        @FieldKey("stopId")
        val stopId: Int?,

        @FieldKey("operatorName")
        val operatorName: String?,

        @FieldKey("lineId")
        val lineId: Int?,

        @FieldKey("eventDate")
        val eventDate: String,

        @FieldKey("validationType")
        val validationType: String,

        @FieldKey("valCompanyId")
        val valCompanyId: Int,

        @FieldKey("isMainValidation")
        val isMainValidation: Boolean,

        @FieldKey("lineCode")
        val lineCode: String?,

        @FieldKey("clientIdForValidation")
        val clientIdForValidation: ClientIdForValidation,

        @FieldKey("operationCounter")
        val operationCounter: Int,

        @FieldKey("rideCode")
        val rideCode: String? = null,

        @FieldKey("vehicleCode")
        val vehicleCode: String?= null,

        @FieldKey("valOperatorId")
        val valOperatorId: Int?= null,

        @FieldKey("valForStop")
        val valForStop: Int? = null,

        @FieldKey("additionalParameters")
        val additionalParameters: List<AdditionalParameters>? = null,

        @FieldKey("stopTariffTime")
        val stopTariffTime: String?= null,

        @FieldKey("rideId")
        val rideId: Int? = null,

        @FieldKey("paymentType")
        val paymentType: String?,

        @FieldKey("tProfileCode")
        val tProfileCode: String?  = null,

        @FieldKey("stopCode")
        val stopCode: String?  = null,

        @FieldKey("validatedProduct")
        val validatedProduct: ValidatedProduct? = null,

        @FieldKey("groupMemberCode")
        val groupMemberCode: String? = null,

        @FieldKey("groupName")
        val groupName: String? = null,

        @FieldKey("contractForValidation")
        val contractForValidation: ContractForValidation? = null
    ) {

        // Both fields are required and non-null, so every validation carries a device type and
        // series.
        data class  DeviceForValidation(
            @FieldKey("deviceType")
            val deviceType: String,

            @FieldKey("deviceSeries")
            val deviceSeries: String
        )

        // clientAccountId is always required. The token and the numeric id default to null, which
        // drops them from the JSON.
        data class ClientIdForValidation(
            @FieldKey("clientIdType")
            val clientIdType: String,

            @FieldKey("clientIdToken")
            val clientIdToken: String? = null,

            @FieldKey("clientAccountId")
            val clientAccountId: Int,

            @FieldKey("clientIdId")
            val clientIdId: Int? = null
        )


        // Both fields are nullable and have no defaults, so each entry must name both, possibly as
        // null.
        data class AdditionalParameters(
            @FieldKey("parameterValue")
            val parameterValue: String?,

            @FieldKey("parameterCode")
            val parameterCode: String?
        )

        // Every field is nullable but none has a default, so a ValidatedProduct needs all five
        // arguments. The validation itself may omit the whole object.
        data class ValidatedProduct(
            @FieldKey("codedPGID")
            val codedPGID: String?,

            @FieldKey("pgid")
            val pgid: String?,

            @FieldKey("productDefinitionId")
            val productDefinitionId: Int?,

            @FieldKey("productDescription")
            val productDescription: String?,

            @FieldKey("salePrice")
            val salePrice: Int?

        )

        // As with ValidatedProduct, all five fields must be passed, although any of them may be
        // null.
        data class ContractForValidation(

            @FieldKey("contractClass")
            val contractClass: String?,

            @FieldKey("contractId")
            val contractId: Int?,

            @FieldKey("contractType")
            val contractType: String?,

            @FieldKey("saleItemId")
            val saleItemId: Int?,

            @FieldKey("siCompanyId")
            val siCompanyId: Int?

        )
    }

}
