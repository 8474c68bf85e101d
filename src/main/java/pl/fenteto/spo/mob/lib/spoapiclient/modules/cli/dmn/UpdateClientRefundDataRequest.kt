package pl.fenteto.spo.mob.lib.spoapiclient.modules.cli.dmn

import com.google.gson.annotations.SerializedName as b_2

/**
 * Unlike the create request, this has no operationResourceGID. Its SpoRefundData is a separate
 * nested type.
 */
data class UpdateClientRefundDataRequest(
    @b_2("clientAccountId")
    val clientAccountId: Int?,

    @b_2("clientId")
    val clientId: Int?,

    @b_2("refFirstName")
    val refFirstName: String?,

    @b_2("refSurname")
    val refSurname: String?,

    @b_2("spoRefundData")
    val spoRefundData: SpoRefundData?
) {
    data class SpoRefundData(
        @b_2("accountNumber")
        val accountNumber: String?,

        @b_2("refundType")
        val refundType: String?
    )
}
