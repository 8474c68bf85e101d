/*
 * Gson request body for creating a client's refund data: client and account ids, the refund
 * recipient's first name and surname, and a nested SpoRefundData with refund type and account
 * number. Only operationResourceGID is non-null, so callers can omit every other value but must
 * always supply it.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.cli.dmn

import com.google.gson.annotations.SerializedName
import pl.fenteto.spo.mob.lib.spoapiclient.idempotence.OperationResourceGid

data class CreateClientRefundDataRequest(
    @SerializedName("clientAccountId")
    val clientAccountId: Int?,

    @SerializedName("clientId")
    val clientId: Int?,

    @SerializedName("refFirstName")
    val refFirstName: String?,

    @SerializedName("refSurname")
    val refSurname: String?,

    @SerializedName("operationResourceGID")
    val operationResourceGID: OperationResourceGid,

    @SerializedName("spoRefundData")
    val spoRefundData: SpoRefundData?
) {
    /**
     * Declares refundType before accountNumber, the reverse of the update request's nested class.
     * This affects positional constructor calls, not the JSON keys.
     */
    data class SpoRefundData(
        @SerializedName("refundType")
        val refundType: String?,

        @SerializedName("accountNumber")
        val accountNumber: String?
    )
}
