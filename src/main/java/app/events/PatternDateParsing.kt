package app.events

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Parses the text with the first of [patterns] that fits it, in the given order; null when none
 * of them parses.
 */
fun String.parseDate(patterns: List<String>): Date? {
    for (pattern in patterns) {
        try {
            // SimpleDateFormat keeps parse state, so each call gets its own instance.
            SimpleDateFormat(pattern, Locale.getDefault()).parse(this)?.let { return it }
        } catch (e: ParseException) {
            // try the next pattern
        }
    }
    return null
}
