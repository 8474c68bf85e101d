/*
 * Loads stops within maxDistance of the given coordinates and posts them to nearestStopsLiveData,
 * which can be done off the main thread.
 */
package app.mainui

import pl.fenteto.innompa.module.core.ui.main.MainViewModel

data class NearestTsdStopsLoader(private val mainViewModel: MainViewModel, val latitude: Double, val longitude: Double, val maxDistance: Int) {
    suspend operator fun invoke() {
        mainViewModel.nearestStopsLiveData.postValue(mainViewModel.tsdRepository.getNearestStops(latitude, longitude, maxDistance))
    }
}
