/*
 * Stores the coordinates on the view model and requests the nearest stops, passing the ticket type
 * codes as rail companies. Each result goes to NearestStopsCollector; a failed request is logged,
 * reported as a type 1 message and ends with onFinished.
 */
package app.cico.gps

import kotlinx.coroutines.flow.catch
import pl.fenteto.spo.mob.mod_trip_planner.ui.cico.fragments.gps.GpsPermissionGrantedCicoViewModel

/**
 * Loader najbliższych przystanków dla widoku GPS CiCo.
 */
internal class NearestStopsLoader(
    private val viewModel: GpsPermissionGrantedCicoViewModel,
    private val latitude: Double,
    private val longitude: Double,
    private val onFinished: (() -> Unit)?
) {
    suspend fun load() {
        viewModel.latitude = latitude
        viewModel.longitude = longitude
        val ticketCodes = viewModel.ticketUtils.typeCodes.map { it.toString() }
        viewModel.tspRepository
            .getCicoNearestStops(latitude, longitude, railCompanies = ticketCodes)
            .catch {
                viewModel.logRepository.d("getNearestStops", viewModel.className, it)
                viewModel.uiMessages.setValue(
                    GpsPermissionGrantedCicoViewModel.TypedMessage(
                        1,
                        "Błąd przy pobieraniu najbliższych przystanków"
                    )
                )
                onFinished?.invoke()
            }.collect(
                NearestStopsCollector(viewModel, onFinished)
            )
    }
}
