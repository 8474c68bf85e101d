package utils

import formatting.formatValue

/** An amount in grosze as the price text shown to the user (see formatting.formatValue). */
fun Int.toPriceString(): String = formatValue(this)
