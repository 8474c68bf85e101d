/*
 * Asks bannerRepository for active tickets and ignores whatever that call returns.
 */
package app.mainui

import pl.fenteto.innompa.module.core.ui.main.MainViewModel

data class BannerDataLoader(private val mainViewModel: MainViewModel) {
    suspend operator fun invoke() {
        mainViewModel.bannerRepository.getActiveTickets()
    }
}
