package util

import app.util.DateTimeUtils

/**
 * Formats an amount in grosze for display, followed by the currency [symbol]:
 * 1250.toDisplayableMoneyString("zł") gives "12,50 zł".
 */
fun Int.toDisplayableMoneyString(symbol: String): String = DateTimeUtils.formatPrice(this, symbol)
