package pl.fenteto.module.network.repository

import app.dates.DateUtils2
import java.util.Calendar
import java.util.Date

/**
 * currentDate (now when null) written with pattern, in the default time zone; the default pattern
 * is the ISO form the SPO API takes.
 */
fun DateUtils2.getTodayDate(pattern: String = "yyyy-MM-dd'T'HH:mm:ssZZZZZ", currentDate: Date? = null): String =
    DateUtils2.formatDate(pattern, currentDate ?: Calendar.getInstance().time)
