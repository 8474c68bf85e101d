package app.ui.datetimepicker

import java.util.Date

/**
 * Receives the date and time picked in a DateTimePickerDialog: the day as a Date and the time as
 * "hour:minute" text (e.g. "7:5" for 07:05), as the dialog sends them when its button is pressed.
 */
interface DateTimePickerListener {
    fun sendDateTimePickerResult(date: Date, time: String)
}

/**
 * Hands a picked day and "hour:minute" time on to a [DateSelectionListener] as one Calendar (the
 * day at that hour and minute, seconds zeroed).
 */
class DateSelectionForwarder(private val listener: DateSelectionListener) : DateTimePickerListener {
    override fun sendDateTimePickerResult(date: Date, time: String) {
        val calendar = java.util.Calendar.getInstance()
        calendar.time = date
        val parts = time.split(":")
        parts.getOrNull(0)?.toIntOrNull()?.let { calendar.set(java.util.Calendar.HOUR_OF_DAY, it) }
        parts.getOrNull(1)?.toIntOrNull()?.let { calendar.set(java.util.Calendar.MINUTE, it) }
        calendar.set(java.util.Calendar.SECOND, 0)
        calendar.set(java.util.Calendar.MILLISECOND, 0)
        listener.onDateSelected(calendar)
    }
}
