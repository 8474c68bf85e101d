package app.format

import formatting.formatValue

/** An amount in grosze as the price text shown in messages (see formatting.formatValue). */
fun formatAmount(amount: Int): String = formatValue(amount)
