/*
 * Holds one invoice's data as an immutable value: buyer, seller and issuer details, amounts,
 * dates, a list of sale transactions and links, with equality and copying generated by the data
 * class.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.inv.dmn

/**
 * Only correctedInvoiceId and the postal address and name fields accept null; every other
 * constructor argument must be non-null, and the amounts are Double values.
 */
data class InvoiceDataGetResourceV3(
    val amountInWords: String,
    val buyerName: String,
    val buyerTIN: String,
    val buyerNIP: String,
    val grossAmount: Double,
    val invoiceIssueDate: String,
    val invoiceNumber: String,
    val issuerAddress1: String,
    val issuerAddress2: String,
    val personalInvoice: Boolean,
    val correctedInvoiceId: String?,
    val issuerName: String,
    val netAmount: Double,
    val paymentType: String,
    val sellerAddress1: String,
    val sellerAddress2: String,
    val sellerName: String,
    val sellerNip: String,
    val serviceDate: String,
    val saleTransaction: List<SaleTransaction>,
    val testPrint: Boolean,
    val pokaddress1: String,
    val pokaddress2: String,
    val pokapplUser: String,
    val pokid: Int,
    val pokname: String,
    val vatvalueSummary: Double,
    val _links: LinksX,
    val invoiceType: String,
    val postCode: String?,
    val town: String?,
    val street: String?,
    val streetNumber: String?,
    val apartmentNumber: String?,
    val firstName:String?,
    val surname:String?
)
