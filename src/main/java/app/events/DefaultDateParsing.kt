package app.events

import java.util.Date

/**
 * Parses the app's default date-time text ("yyyy-MM-dd'T'HH:mm:ssZZZZZ", with or without
 * milliseconds, as the mappers write it), falling back to ISO-8601 with an offset; null when none
 * of them parses. The Kotlin call form of AppUtils.parseIsoDate.
 */
fun String.parseDefaultDate(): Date? = AppUtils.parseIsoDate(this)
