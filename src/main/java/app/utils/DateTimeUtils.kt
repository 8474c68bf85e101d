package app.utils

import app.format.formatAmount as formatMoney

/** Formatting of the amounts the sale screens show. */
object DateTimeUtils {
    /** [amount] in grosze as the screens show money, e.g. 460 as "4,60". */
    @JvmStatic
    fun formatAmount(amount: Int): String = formatMoney(amount)
}
