package sale.repository

import kotlin.math.abs

/** Countdown texts of the ticket banner. */
object DateTimeUtils {

    /**
     * A number of seconds as a clock text. numOfDots is the number of colons: 1 gives minutes and
     * seconds ("12:05", minutes not capped at 59), 2 gives hours, minutes and seconds ("1:02:05").
     * A negative number (time already over) keeps its sign: -65 with one colon gives "-1:05".
     */
    fun formatSeconds(secondsOfTrip: Int, numOfDots: Int): String {
        val sign = if (secondsOfTrip < 0) "-" else ""
        val total = abs(secondsOfTrip.toLong())
        val seconds = total % 60
        return if (numOfDots >= 2) {
            val hours = total / 3600
            val minutes = (total % 3600) / 60
            "%s%d:%02d:%02d".format(sign, hours, minutes, seconds)
        } else {
            val minutes = total / 60
            "%s%d:%02d".format(sign, minutes, seconds)
        }
    }
}
