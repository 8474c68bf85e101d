/*
 * Carries an invoice request: buyer identity and addresses, client account, transactions to
 * invoice, a test-print flag, an optional operation resource id and pok fields.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.inv.dmn

import com.google.gson.annotations.SerializedName
import pl.fenteto.spo.mob.lib.spoapiclient.idempotence.OperationResourceGid

/**
 * SerializedName keys equal the property names, so renaming a property keeps the JSON key; only
 * the buyer name, both buyer addresses, transactionIds and operationResourceGID accept null.
 */
data class InvoiceRequest(
    @SerializedName("buyerAddress1") var buyerAddress1: String?,
    @SerializedName("buyerAddress2") var buyerAddress2: String?,
    @SerializedName("buyerName") var buyerName: String?,
    @SerializedName("buyerTIN") var buyerTIN: String,
    @SerializedName("buyerNIP") var buyerNIP: String,
    @SerializedName("clientAccountId") var clientAccountId: Int,
    @SerializedName("transactionIds") var transactionIds: List<Int>?,
    @SerializedName("testPrint") var testPrint: Boolean,
    @SerializedName("operationResourceGID") var operationResourceGID: OperationResourceGid?,
    @SerializedName("pokaddress1") var pokaddress1: String,
    @SerializedName("pokaddress2") var pokaddress2: String,
    @SerializedName("pokapplUser") var pokapplUser: String,
    @SerializedName("pokid") var pokid: Int,
    @SerializedName("pokname") var pokname: String,
)
