/*
 * Gson body for updating a client's refund data. It carries the create request's fields without an
 * OperationResourceGid. Every field is nullable, including those inside the nested SpoRefundData.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.cli.dmn

import com.google.gson.annotations.SerializedName

data class UpdateClientRefundDataRequest(
    @SerializedName("clientAccountId")
    val clientAccountId: Int?,

    @SerializedName("clientId")
    val clientId: Int?,

    @SerializedName("refFirstName")
    val refFirstName: String?,

    @SerializedName("refSurname")
    val refSurname: String?,

    @SerializedName("spoRefundData")
    val spoRefundData: SpoRefundData?
) {
    /**
     * Separate from the create request's SpoRefundData, so the two types can't stand in for each
     * other. Both still serialize to the same JSON keys.
     */
    data class SpoRefundData(
        @SerializedName("accountNumber")
        val accountNumber: String?,

        @SerializedName("refundType")
        val refundType: String?
    )
}
