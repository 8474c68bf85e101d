/*
 * Holds one sale line: quantity, prices, net, gross and VAT amounts, payment type, transaction id
 * and receipt number.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.inv.dmn

data class SaleTransaction(
    val grossValue: Double,
    val measureUnit: String,
    val netValue: Double,
    val paymentType: String,
    val netUnitPrice: Double,
    val quantity: Int,
    val serviceName: String,
    val transactionId: Int,
    val receiptNumber: String,
    val git: String,
    val vatrate: Int,
    val vatvalue: Double
)
