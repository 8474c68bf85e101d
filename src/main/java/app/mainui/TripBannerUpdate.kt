/*
 * Pushes TicketsState.LoadingState into the banner repository. TripCheckRetryCallback launches
 * this whenever checkTripOfPassenger invokes it.
 */
package app.mainui

import app.transactions2.TicketsState
import pl.fenteto.innompa.module.core.ui.main.MainViewModel

data class TripBannerUpdate(val mainViewModel: MainViewModel) {
    suspend operator fun invoke() {
        mainViewModel.bannerRepository.emitEvent(TicketsState.LoadingState)
    }
}
