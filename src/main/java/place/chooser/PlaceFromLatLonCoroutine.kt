/*
 * Reverse-geocodes a latitude and longitude into a readable address and publishes it to the view
 * model's address result. Each run logs the call, cancels work held in the shared locationProvider
 * job, optionally waits, then maps the first returned feature to a FoundPlace, or to null when
 * there is none.
 */
package place.chooser

import kotlinx.coroutines.delay
import utils.LockedAppUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import pl.fenteto.spo.mob.mod_trip_planner.ui.place_chooser.PlaceChooserViewModel

class PlaceFromLatLonCoroutine(
    private val viewModel: PlaceChooserViewModel,
    private val latitude: Double,
    private val longitude: Double,
    private val delaySeconds: Int
) {
    /** Runs the lookup in scope (the view model's scope). */
    fun launch(scope: CoroutineScope): Job = scope.launch { invoke() }

    suspend operator fun invoke() {
        viewModel.logRepository.log(
            description = "Call getPlaceFromLatLon",
            className = viewModel.className
        )
        // Only a cancelled locationProvider is replaced; an active one is kept and handed to
        // cancelJob below.
        if (viewModel.locationProvider.isCancelled) {
            viewModel.locationProvider = LockedAppUtils.createJob()
        }
        LockedAppUtils.cancelJob(
            job = viewModel.locationProvider,
            errorMessage = "The request was canceled by method call getPlaceFromLatLon($latitude, $longitude)"
        )
        // The wait and the lookup run inside locationProvider, so the next call cancels them.
        withContext(viewModel.locationProvider) {
        if (delaySeconds != 0) {
            // A value of 3 becomes a 3000 ms wait; zero skips the wait.
            delay(delaySeconds * 1000L)
        }
        // Only the first feature is used; a null response or an empty feature list maps to null.
        viewModel.photonRepository.searchReverse(latitude, longitude)
            .map { it?.features?.firstOrNull() }
            .map { photonFeature ->
                if (photonFeature == null) {
                    null
                } else {
                    // Joins name, street, postcode and district in that order, skipping nulls and
                    // adding ", " only after existing text, so street "A" with district "B" gives
                    // "A, B".
                    var foundPlaceText = ""
                    photonFeature.properties.name?.let { name ->
                        foundPlaceText += name
                    }
                    photonFeature.properties.street?.let { street ->
                        if (foundPlaceText.isNotEmpty()) {
                            foundPlaceText += ", "
                        }
                        foundPlaceText += street
                    }
                    photonFeature.properties.postcode?.let { postcode ->
                        if (foundPlaceText.isNotEmpty()) {
                            foundPlaceText += ", "
                        }
                        foundPlaceText += postcode
                    }
                    photonFeature.properties.district?.let { district ->
                        if (foundPlaceText.isNotEmpty()) {
                            foundPlaceText += ", "
                        }
                        foundPlaceText += district
                    }
                    // The coordinates are reversed before joining, so [x, y] becomes the text "y,
                    // x".
                    FoundPlace(
                        foundPlaceText,
                        photonFeature.geometry.coordinates.reversed().joinToString()
                    )
                }
            }
            .onEach {
                // Null results are published too; errors from the search, mapping or setValue are
                // swallowed by catch, and nothing is published for them.
                viewModel.addressResult.setValue(it)
            }
            .catch { }
            .collect()
        }
    }
}
