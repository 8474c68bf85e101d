/*
 * Holds the body posted to v2/personalinvoices: client account, person and address details, and
 * the transaction ids to invoice.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.inv.dmn

import pl.fenteto.spo.mob.lib.spoapiclient.idempotence.OperationResourceGid

/**
 * Only apartmentNumber, idNumber and operationResourceGID may be null.
 */
data class PersonalInvoiceRequest(
    val apartmentNumber: String?,
    val clientAccountId: Int,
    val firstName: String,
    val idNumber: String?,
    val operationResourceGID: OperationResourceGid?,
    val pokaddress1: String,
    val pokaddress2: String,
    val pokapplUser: String,
    val pokid: Int,
    val pokname: String,
    val postCode: String,
    val street: String,
    val streetNumber: String,
    val surname: String,
    val testPrint: Boolean,
    val town: String,
    val transactionIds: List<Int>
)
