package ticketdetails

import app.resources.StringResources
import pl.fenteto.spo.mob.lib.spoapiclient.modules.`val`.dmn.pojo.TripOfPassengerResponseV1.Embedded.SPOTripOfPassengerGET
import quamedex.utils.TicketUtils
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/*
 * The calls the trip details sheet makes on the shared helpers.
 */

/** [text] read with [pattern] (device locale), or null when it doesn't match. */
internal fun StringResources.parseDate(text: String, pattern: String): Date? =
    try {
        SimpleDateFormat(pattern, Locale.getDefault()).parse(text)
    } catch (e: ParseException) {
        null
    }

/** [date] written with [pattern] (device locale). */
internal fun StringResources.formatDate(pattern: String, date: Date): String =
    SimpleDateFormat(pattern, Locale.getDefault()).format(date)

/** Whether [trip] is still under way (its header is then drawn as active). */
internal suspend fun TicketUtils.isTripActive(trip: SPOTripOfPassengerGET?): Boolean = isActiveTrip(trip)
