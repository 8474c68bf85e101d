package formatting

import java.util.concurrent.TimeUnit

// Short text forms of numbers used by the check-in and trip screens.

/** Two-digit form of a month, hour or minute: 7 gives "07", 12 stays "12". */
fun formatTwoDigits(value: Int): String = util.DateTimeUtils.formatTimeUnit(value)

/** An amount in grosze as a PLN value without the symbol: 1250 gives "12,50". */
fun formatValue(amount: Int): String = app.util.DateTimeUtils.formatPrice(amount)

/**
 * A countdown in milliseconds as minutes and seconds: 65000 gives "01:05". Part seconds are
 * rounded up, so the label reaches "00:00" only when the time is over.
 */
fun formatDuration(millis: Long): String {
    val totalSeconds = TimeUnit.MILLISECONDS.toSeconds(millis + 999L).coerceAtLeast(0L)
    return "%02d:%02d".format(totalSeconds / 60L, totalSeconds % 60L)
}
