package app.ui.datetimepicker

import java.util.Date

/**
 * Receives the date and time picked in a DateTimePickerDialog: the day as a Date and the time as
 * "hour:minute" text (e.g. "7:5" for 07:05), as the dialog sends them when its button is pressed.
 */
interface DateTimePickerListener {
    fun sendDateTimePickerResult(date: Date, time: String)
}
