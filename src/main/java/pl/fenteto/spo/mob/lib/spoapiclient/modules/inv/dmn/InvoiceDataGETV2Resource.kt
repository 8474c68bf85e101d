/*
 * Holds one invoice's data as a read-only value: buyer, seller and issuer names and addresses, net
 * and gross amounts, dates, SaleTransaction entries and LinksX links, with no behavior of its own.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.inv.dmn

/**
 * No property is nullable or has a default, so every value must be supplied on construction; as a
 * data class, its equality, hashing, copy and toString cover all of them.
 */
data class InvoiceDataGETV2Resource (
        val amountInWords: String,
        val buyerName: String,
        val buyerTIN: String,
        val buyerNIP: String,
        val grossAmount: Double,
        val invoiceIssueDate: String,
        val invoiceNumber: String,
        val issuerAddress1: String,
        val issuerAddress2: String,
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
        val buyerAddress1: String,
        val buyerAddress2: String,
        val pokaddress1: String,
        val pokaddress2: String,
        val pokapplUser: String,
        val pokid: Int,
        val pokname: String,
        val vatvalueSummary: Double,
        val _links: LinksX
)
