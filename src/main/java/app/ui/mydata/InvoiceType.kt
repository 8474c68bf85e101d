package app.ui.mydata

/**
 * Who the invoices are made out to: a private person or a company (which also gives its tax
 * identification number). Java callers pass it as its code, ordinal + 1.
 */
enum class InvoiceType {
    INDIVIDUAL,
    COMPANY,
}
