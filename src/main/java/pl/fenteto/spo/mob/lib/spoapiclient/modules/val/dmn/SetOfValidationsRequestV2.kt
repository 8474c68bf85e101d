package pl.fenteto.spo.mob.lib.spoapiclient.modules.`val`.dmn

import com.google.gson.annotations.SerializedName
import pl.fenteto.spo.mob.lib.spoapiclient.idempotence.OperationResourceGid

data class SetOfValidationsRequestV2(
    @SerializedName("validationSetType")
    val validationSetType: String,

    @SerializedName("validations")
    val validations: List<Validation>,

    @SerializedName("operationResourceGID")
    val operationResourceGID: OperationResourceGid
) {
    /**
     * paymentType is nullable but, unlike its optional neighbours, has no default. It must always
     * be passed, even as null. Because it sits between defaulted parameters, callers have to use
     * named arguments to skip the defaults before it.
     */
    data class Validation(
        @SerializedName("transportMeanCode")
        val transportMeanCode: String,

        @SerializedName("deviceForValidation")
        val deviceForValidation: DeviceForValidation,

        @SerializedName("mediaType")
        val mediaType: String,

        @SerializedName("stopDescription")
        val stopDescription: String?,

        @SerializedName("longitude")
        val longitude: Double,

        @SerializedName("latitude")
        val latitude: Double,

        @SerializedName("validationStatus")
        val validationStatus: String,

        @SerializedName("stopId")
        val stopId: Int?,

        @SerializedName("operatorName")
        val operatorName: String?,

        @SerializedName("lineId")
        val lineId: Int?,

        @SerializedName("eventDate")
        val eventDate: String,

        @SerializedName("validationType")
        val validationType: String,

        @SerializedName("valCompanyId")
        val valCompanyId: Int,

        @SerializedName("isMainValidation")
        val isMainValidation: Boolean,

        @SerializedName("lineCode")
        val lineCode: String?,

        @SerializedName("clientIdForValidation")
        val clientIdForValidation: ClientIdForValidation,

        @SerializedName("operationCounter")
        val operationCounter: Int,

        @SerializedName("rideCode")
        val rideCode: String? = null,

        @SerializedName("vehicleCode")
        val vehicleCode: String?= null,

        @SerializedName("valOperatorId")
        val valOperatorId: Int?= null,

        @SerializedName("valForStop")
        val valForStop: Int? = null,

        @SerializedName("additionalParameters")
        val additionalParameters: List<AdditionalParameters>? = null,

        @SerializedName("stopTariffTime")
        val stopTariffTime: String?= null,

        @SerializedName("rideId")
        val rideId: Int? = null,

        @SerializedName("paymentType")
        val paymentType: String?,

        @SerializedName("tProfileCode")
        val tProfileCode: String?  = null,

        @SerializedName("stopCode")
        val stopCode: String?  = null,

        @SerializedName("validatedProduct")
        val validatedProduct: ValidatedProduct? = null,

        @SerializedName("groupMemberCode")
        val groupMemberCode: String? = null,

        @SerializedName("groupName")
        val groupName: String? = null,

        @SerializedName("contractForValidation")
        val contractForValidation: ContractForValidation? = null
    ) {

        data class  DeviceForValidation(
            @SerializedName("deviceType")
            val deviceType: String,

            @SerializedName("deviceSeries")
            val deviceSeries: String
        )

        // Only clientAccountId and clientIdType are required. The token and clientIdId may be left
        // out and default to null.
        data class ClientIdForValidation(
            @SerializedName("clientIdType")
            val clientIdType: String,

            @SerializedName("clientIdToken")
            val clientIdToken: String? = null,

            @SerializedName("clientAccountId")
            val clientAccountId: Int,

            @SerializedName("clientIdId")
            val clientIdId: Int? = null
        )


        data class AdditionalParameters(
            @SerializedName("parameterValue")
            val parameterValue: String?,

            @SerializedName("parameterCode")
            val parameterCode: String?
        )

        // Every field is nullable but none has a default, so each one must be passed explicitly,
        // null included.
        data class ValidatedProduct(
            @SerializedName("codedPGID")
            val codedPGID: String?,

            @SerializedName("pgid")
            val pgid: String?,

            @SerializedName("productDefinitionId")
            val productDefinitionId: Int?,

            @SerializedName("productDescription")
            val productDescription: String?,

            @SerializedName("salePrice")
            val salePrice: Int?

        )

        // As with ValidatedProduct, all fields are nullable yet undefaulted, so each one has to be
        // supplied when constructing this.
        data class ContractForValidation(

            @SerializedName("contractClass")
            val contractClass: String?,

            @SerializedName("contractId")
            val contractId: Int?,

            @SerializedName("contractType")
            val contractType: String?,

            @SerializedName("saleItemId")
            val saleItemId: Int?,

            @SerializedName("siCompanyId")
            val siCompanyId: Int?

        )
    }

}
