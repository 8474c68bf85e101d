package app.rail.search

import app.dates.DateUtils2
import java.util.Date

// The forms in which the rail search reads dates through DateUtils2 (whose helpers are static).

/** Parses dateTime with pattern; a missing text gives null. */
fun DateUtils2.parseDate(dateTime: String?, pattern: String): Date? =
    dateTime?.let { DateUtils2.parseDate(this, it, pattern, 0) }

/** Formats date with pattern, e.g. "HH:mm". */
fun DateUtils2.formatDate(pattern: String, date: Date): String = DateUtils2.formatDate(pattern, date)
