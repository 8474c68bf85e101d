package pl.fenteto.spo.mob.lib.spoapiclient.modules.caa.dmn

import com.google.gson.annotations.SerializedName

/**
 * Each property is written under the key named by its SerializedName, so renaming a property keeps the
 * wire name. Only consentStatus, consentId and consentType are non-nullable and must always be
 * supplied.
 */
data class AccountConsentsRequest(
        @SerializedName("applicationId")
        val applicationId: Int?,
        @SerializedName("changeReason")
        val changeReason: String?,
        @SerializedName("clientAccountId")
        val clientAccountId: Int?,
        @SerializedName("clientId")
        val clientId: Int?,
        @SerializedName("consentStatus")
        val consentStatus: String,
        @SerializedName("consentValidityEnd")
        val consentValidityEnd: String?,
        @SerializedName("passengerAccountId")
        val passengerAccountId: String?,
        @SerializedName("consentDesc")
        val consentDesc: String?,
        @SerializedName("consentId")
        val consentId: Int,
        @SerializedName("consentType")
        val consentType: String,
        @SerializedName("consentValidityStart")
        val consentValidityStart: String?,
        @SerializedName("consentVersionNumber")
        val consentVersionNumber: Int?,
        @SerializedName("operationResourceGID")
        val operationResourceGID: OperationResourceGIDRequest?
) {
        /**
         * Holds the current and previous operation identifiers; either may be null.
         */
        data class OperationResourceGIDRequest(
                @SerializedName("operationSpoGid")
                val operationSpoGid: String?,
                @SerializedName("prevOperationSpoGid")
                val prevOperationSpoGid: String?
        )
}
