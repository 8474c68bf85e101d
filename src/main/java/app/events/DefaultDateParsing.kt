package app.events

import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale

/** The app's default date-time forms, tried in this order. */
private val DEFAULT_DATE_FORMATS = listOf("yyyy-MM-dd'T'HH:mm:ssZZZZZ", "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ")

/**
 * Parses the app's default date-time text ("yyyy-MM-dd'T'HH:mm:ssZZZZZ", with or without
 * milliseconds, as the mappers write it), falling back to ISO-8601 with an offset; null when none
 * of them parses.
 */
fun String.parseDefaultDate(): Date? {
    for (format in DEFAULT_DATE_FORMATS) {
        try {
            // SimpleDateFormat keeps parse state, so each call gets its own instance.
            SimpleDateFormat(format, Locale.getDefault()).parse(this)?.let { return it }
        } catch (e: ParseException) {
            // try the next form
        }
    }
    return try {
        Date.from(Instant.from(DateTimeFormatter.ISO_OFFSET_DATE_TIME.parse(this)))
    } catch (e: Exception) {
        null
    }
}
