package pl.fenteto.spo.mob.lib.spoapiclient.modules.inv.dmn

import com.google.gson.annotations.SerializedName as b_2
import pl.fenteto.spo.mob.lib.spoapiclient.idempotence.OperationResourceGid

/**
 * Every field is a var, so equals and hashCode follow later edits. Buyer name, address lines,
 * transactionIds and operationResourceGID may be null, but both tax identifiers are required.
 */
data class InvoiceRequest(
    @b_2("buyerAddress1") var buyerAddress1: String?,
    @b_2("buyerAddress2") var buyerAddress2: String?,
    @b_2("buyerName") var buyerName: String?,
    @b_2("buyerTIN") var buyerTIN: String,
    @b_2("buyerNIP") var buyerNIP: String,
    @b_2("clientAccountId") var clientAccountId: Int,
    @b_2("transactionIds") var transactionIds: List<Int>?,
    @b_2("testPrint") var testPrint: Boolean,
    @b_2("operationResourceGID") var operationResourceGID: OperationResourceGid?,
    @b_2("pokaddress1") var pokaddress1: String,
    @b_2("pokaddress2") var pokaddress2: String,
    @b_2("pokapplUser") var pokapplUser: String,
    @b_2("pokid") var pokid: Int,
    @b_2("pokname") var pokname: String,
)
