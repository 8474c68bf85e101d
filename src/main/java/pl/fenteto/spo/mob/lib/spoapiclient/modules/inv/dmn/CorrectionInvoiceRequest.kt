/*
 * Carries the buyer's names, addresses and tax identifiers, the client account and the invoice
 * number for a correction invoice request, with an optional operation resource identifier.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.inv.dmn

import pl.fenteto.spo.mob.lib.spoapiclient.idempotence.OperationResourceGid

/**
 * Only operationResourceGID may be null; every other field must be supplied.
 */
data class CorrectionInvoiceRequest(
    val buyerAddress1: String,
    val buyerAddress2: String,
    val buyerNIP: String,                    // NIP nabywcy
    val buyerName: String,             // Nabywca
    val buyerTIN: String,                 // TIN nabywcy
    val clientAccountId: Int,            // Rachunek klienta
    val invoiceNumber: String,   // Numer dokumentu
    val operationResourceGID: OperationResourceGid?
)
