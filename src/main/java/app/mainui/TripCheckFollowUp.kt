package app.mainui

import pl.fenteto.innompa.module.core.ui.main.MainViewModel

/**
 * Runs after the trip-of-passenger check has a result: reads the active tickets and trips again,
 * so the ticket banner and the trip state show what the check left behind.
 */
data class TripCheckFollowUp(val mainViewModel: MainViewModel) {
    suspend operator fun invoke() {
        mainViewModel.getActiveTickets()
        mainViewModel.loadActiveTrips()
    }
}
