package price

import app.util.DateTimeUtils

/** A price in grosze as the offer lists show it, with two decimals and [currency]: 460 gives "4,60 PLN". */
fun Int.fromCentsPrice(currency: String): String = DateTimeUtils.formatPrice(this, currency, 2)
