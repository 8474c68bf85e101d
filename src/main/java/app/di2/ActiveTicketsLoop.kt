/*
 * Deletes expired ticket timers and refreshes active tickets, then fails on purpose so the
 * caller's retryWhen restarts the sweep.
 */
package app.di2

import app.data.ticket.TicketTimer
import app.dates.parseDate
import kotlinx.coroutines.delay
import pl.fenteto.innompa.core.MainApplication

class ActiveTicketsLoop(private val application: MainApplication) {
    suspend operator fun invoke(tickets: List<TicketTimer>) {
        val format = "yyyy-MM-dd'T'HH:mm:ssZZZZZ"

        tickets.forEach { ticket ->
            val validToDate = application.dateUtils.parseDate(ticket.validTo, format)?.time ?: return@forEach
            val currentTime = System.currentTimeMillis()

            // A ticket counts as expired once the current time reaches validTo, including when the
            // two are equal.
            if (validToDate > currentTime) return@forEach

            if (ticket.isDynamicTravel) {
                application.ticketTimerDao.deleteById(ticket.id)

                // Dynamic travel tickets wait 30 s before the refresh and other tickets wait 500
                // ms, so each expired ticket holds up the rest of the list for that long.
                delay(30_000L)

                application.ticketHandlerRepository.refreshActiveTickets()
            } else {
                application.ticketTimerDao.deleteById(ticket.id)

                delay(500L)

                application.ticketHandlerRepository.refreshActiveTickets()
            }
        }

        // This pause sets the shortest gap between sweeps.
        delay(1500L)

        // Always fails so that retryWhen subscribes again and the check repeats
        throw NoSuchElementException()
    }
}
