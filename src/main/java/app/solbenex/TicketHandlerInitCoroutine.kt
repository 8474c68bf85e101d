/*
 * Watches the repository's refresh trigger and reloads active trips on each true value, but only
 * while a user is logged in.
 */
package app.solbenex

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import logging.logError

suspend fun TicketHandlerInitCoroutine(repository: TicketHandlerRepository) =
    with(repository) {
        // Eagerly starts sharing at once in applicationScope, and a shared flow never completes,
        // so the final collect suspends until that collection is cancelled.
        refreshTrigger.shareIn(applicationScope, SharingStarted.Eagerly)
            .onEach {
                // Refresh only for a logged-in user
                if (it && userManager.currentUser() != null)
                    // Errors from one reload are logged here, so the trigger stream keeps running.
                    getActiveTrips().catch { e ->
                        logError("getActiveTripsHandleAction error: ", e, logRepository, null)
                    }.collect()
            }.catch {
                // An error in the trigger stream itself is logged, and then this collection ends.
                logError("getActiveTripsHandleAction error: ", it, logRepository, null)
            }.collect()
    }
