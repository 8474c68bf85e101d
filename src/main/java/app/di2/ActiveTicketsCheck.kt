/*
 * Starts a repeating sweep of stored ticket timers for a logged-in, activated user: each list from
 * pushManager.getAll() goes to ActiveTicketsLoop, and ActiveTicketsErrorFilter decides whether a
 * failure resubscribes.
 */
package app.di2

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.retryWhen
import pl.fenteto.innompa.core.MainApplication

class ActiveTicketsCheck(private val application: MainApplication) {
    suspend operator fun invoke() {
        val userManager = application.userManager
        if (!userManager.isLoggedIn()) return

        if (!userManager.isActivated()) return

        val ticketTimerDao = application.pushManager
        val loop = ActiveTicketsLoop(application)
        val activeTicketsFlow = ticketTimerDao.getAll()

        val transformed = activeTicketsFlow.onEach { tickets -> loop(tickets) }

        val errorFilter = ActiveTicketsErrorFilter()
        val catching = transformed.retryWhen { cause, attempt -> errorFilter(this, cause, attempt) }

        // Suspends until a failure the filter rejects ends collection and is rethrown to the
        // caller.
        catching.collect()
    }
}
