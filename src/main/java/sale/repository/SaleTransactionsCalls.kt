package sale.repository

/*
 * Kotlin callers use the static helpers of SaleTransactionsRepository as members; these pass the
 * repository on as the first argument.
 */

fun SaleTransactionsRepository.nullIfEmpty(value: String?): String? =
    SaleTransactionsRepository.nullIfEmpty(this, value)

fun SaleTransactionsRepository.formatAmount(value: String?, prefix: String): String? =
    SaleTransactionsRepository.formatAmount(this, value, prefix)

fun SaleTransactionsRepository.formatSaleDate(
    value: String?,
    prefix: String = "",
    dayOffset: Int? = null,
    startOfDay: Boolean? = null,
    endOfDay: Boolean? = null
): String? = SaleTransactionsRepository.formatSaleDate(this, value, prefix, dayOffset, startOfDay, endOfDay, 0)
