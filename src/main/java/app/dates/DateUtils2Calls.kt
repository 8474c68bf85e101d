package app.dates

import java.util.Date

/*
 * Kotlin callers use the static helpers of DateUtils2 as members of the instance; these pass the
 * instance on (and spell out the defaults the static forms take as a mask).
 */

/** [date] formatted with [patternTo]. */
fun DateUtils2.formatDate(patternTo: String, date: Date): String = DateUtils2.formatDate(patternTo, date)

/** [date] truncated to midnight in the default time zone. */
fun DateUtils2.startOfDay(date: Date): Date = DateUtils2.startOfDay(date)

/** [dateTime] read with [patternFrom] (the ISO offset pattern when none is given); null when it does not parse. */
fun DateUtils2.parseDate(dateTime: String, patternFrom: String = "yyyy-MM-dd'T'HH:mm:ssZZZZZ"): Date? =
    DateUtils2.parseDate(this, dateTime, patternFrom, 0)

/** The first successful parse of [dateTime] with the patterns in order; null when none matches. */
fun DateUtils2.parseWithAnyPattern(dateTime: String, patternFrom: List<String>): Date? =
    DateUtils2.parseWithAnyPattern(this, dateTime, patternFrom)

/** True when [dateTime], read with [pattern], lies after now. */
fun DateUtils2.isInFuture(dateTime: String, pattern: String = "yyyy-MM-dd'T'HH:mm:ssZZZZZ"): Boolean =
    DateUtils2.isInFuture(this, dateTime, pattern, 0)
