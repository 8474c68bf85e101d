package pl.fenteto.spo.mob.lib.spoapiclient.modules.cli.dmn

import com.google.gson.annotations.SerializedName as b_2
import pl.fenteto.spo.mob.lib.spoapiclient.idempotence.OperationResourceGid

/**
 * Unlike the update request, this carries an operationResourceGID, and it is the only field here
 * that can never be null.
 */
data class CreateClientRefundDataRequest(
    @b_2("clientAccountId")
    val clientAccountId: Int?,

    @b_2("clientId")
    val clientId: Int?,

    @b_2("refFirstName")
    val refFirstName: String?,

    @b_2("refSurname")
    val refSurname: String?,

    @b_2("operationResourceGID")
    val operationResourceGID: OperationResourceGid,

    @b_2("spoRefundData")
    val spoRefundData: SpoRefundData?
) {
    data class SpoRefundData(
        @b_2("refundType")
        val refundType: String?,

        @b_2("accountNumber")
        val accountNumber: String?
    )
}
