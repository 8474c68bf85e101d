/*
 * Filters each emitted list of nearest stops by the companies the repository reports as available,
 * then narrows it by the view model's transport filter and publishes it. Stops whose company is in
 * the ticket type codes form one group and the rest another. hasError and isDataLoaded record
 * which groups are present before the transport filter is applied.
 */
package app.cico.gps

import kotlinx.coroutines.flow.FlowCollector
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.stop.NearestStop
import pl.fenteto.spo.mob.mod_trip_planner.ui.cico.fragments.gps.GpsPermissionGrantedCicoViewModel

/**
 * Collector wyników wyszukiwania najbliższych przystanków dla flow CiCo GPS.
 */
internal class NearestStopsCollector(
    private val viewModel: GpsPermissionGrantedCicoViewModel,
    private val onFinished: (() -> Unit)?
) : FlowCollector<List<NearestStop>> {

    override suspend fun emit(value: List<NearestStop>) {
        filterAndPublishStops(value)
    }

    private suspend fun filterAndPublishStops(stops: List<NearestStop>) {
        // Dostępni przewoźnicy są pobierani osobno dla każdego przystanku.
        val stopsFiltered = stops.filter {
            val availableCompanies = viewModel.mmmRepository.availableCompanies()
            // A null list from the repository keeps every stop; otherwise the stop's company id is
            // compared as a string.
            availableCompanies == null || availableCompanies.contains(it.companyId.toString())
        }
        val allTypesCodes = viewModel.ticketUtils.typeCodes
        viewModel.hasError.setValue(stopsFiltered.find { allTypesCodes.contains(it.companyId) } != null)
        viewModel.isDataLoaded.setValue(stopsFiltered.find { !allTypesCodes.contains(it.companyId) } != null)

        val stopsFilteredByTransportType = when (viewModel.transportFilter) {
            GpsPermissionGrantedCicoViewModel.TransportFilter.PUBLIC ->
                stopsFiltered.filter { !allTypesCodes.contains(it.companyId) }

            GpsPermissionGrantedCicoViewModel.TransportFilter.TRAIN ->
                stopsFiltered.filter { allTypesCodes.contains(it.companyId) }

            GpsPermissionGrantedCicoViewModel.TransportFilter.ALL ->
                stopsFiltered

            GpsPermissionGrantedCicoViewModel.TransportFilter.NONE ->
                listOf()
        }

        // Runs on every emitted list, before the stops or the empty-list message are published, so
        // a flow that emits twice calls it twice.
        onFinished?.invoke()
        if (stopsFilteredByTransportType.isNotEmpty()) {
            viewModel.nearestStops.setValue(stopsFilteredByTransportType)
        } else {
            viewModel.uiMessages.setValue(
                GpsPermissionGrantedCicoViewModel.TypedMessage(
                    2,
                    "Brak przystanków w pobliżu"
                )
            )
        }
    }
}
