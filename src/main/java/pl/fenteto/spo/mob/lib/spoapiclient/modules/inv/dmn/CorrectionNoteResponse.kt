/*
 * Holds a correction-note record as read-only values: issuer, seller and buyer details, net, gross
 * and VAT amounts, dates, flags and a list of sale transactions. It has no behaviour beyond what a
 * Kotlin data class generates.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.inv.dmn

/**
 * Every property is a non-nullable val, so each one, including the list, must be supplied at
 * construction. The generated equals, hashCode and copy cover all of them.
 */
data class CorrectionNoteResponse(
    val _links: Links,
    val amountInWords: String,
    val apartmentNumber: String,
    val buyerNIP: String,
    val buyerName: String,
    val buyerTIN: String,
    val correctedInvoiceId: String,
    val currency: String,
    val firstName: String,
    val grossAmount: Double,
    val idNumber: String,
    val invoiceCorrectionNote: Boolean,
    val invoiceIssueDate: String,
    val invoiceNumber: String,
    val invoiceType: String,
    val issuerAddress1: String,
    val issuerAddress2: String,
    val issuerName: String,
    val netAmount: Double,
    val paymentType: String,
    val personalInvoice: Boolean,
    val pokaddress1: String,
    val pokaddress2: String,
    val pokapplUser: String,
    val pokid: Int,
    val pokname: String,
    val postCode: String,
    val saleTransaction: List<SaleTransaction>,
    val sellerAddress1: String,
    val sellerAddress2: String,
    val sellerName: String,
    val sellerNip: String,
    val serviceDate: String,
    val street: String,
    val streetNumber: String,
    val surname: String,
    val testPrint: Boolean,
    val town: String,
    val vatvalueSummary: Double
)
