/*
 * Request body for one consent change on a client account. Gson writes each property under the key
 * in its FieldKey annotation, the alias given to SerializedName on import. Only consentStatus,
 * consentId and consentType are non-null. The validity dates and passenger account id are carried
 * as plain strings.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.caa.dmn

import com.google.gson.annotations.SerializedName as FieldKey

data class AccountConsentsRequest(
        @FieldKey("applicationId")
        val applicationId: Int?,
        @FieldKey("changeReason")
        val changeReason: String?,
        @FieldKey("clientAccountId")
        val clientAccountId: Int?,
        @FieldKey("clientId")
        val clientId: Int?,
        @FieldKey("consentStatus")
        val consentStatus: String,
        @FieldKey("consentValidityEnd")
        val consentValidityEnd: String?,
        @FieldKey("passengerAccountId")
        val passengerAccountId: String?,
        @FieldKey("consentDesc")
        val consentDesc: String?,
        @FieldKey("consentId")
        val consentId: Int,
        @FieldKey("consentType")
        val consentType: String,
        @FieldKey("consentValidityStart")
        val consentValidityStart: String?,
        @FieldKey("consentVersionNumber")
        val consentVersionNumber: Int?,
        @FieldKey("operationResourceGID")
        val operationResourceGID: OperationResourceGIDRequest?
) {
        /**
         * Groups the current and previous operation ids. Gson nests them as a JSON object under
         * operationResourceGID.
         */
        data class OperationResourceGIDRequest(
                @FieldKey("operationSpoGid")
                val operationSpoGid: String?,
                @FieldKey("prevOperationSpoGid")
                val prevOperationSpoGid: String?
        )
}
