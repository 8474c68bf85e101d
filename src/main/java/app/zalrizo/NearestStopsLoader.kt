/*
 * Looks up stops within a radius of a device location and keeps only train stops in the view
 * model's observable state. load() builds the query from the location's coordinates plus the
 * radius and company list that mmmRepository supplies. Each emitted list goes to
 * NearestStopsCollector, and any upstream failure goes to NearestStopsErrorHandler. The collector
 * and the handler share no state except the view model, and they write different fields of it.
 */
package app.zalrizo

import android.location.Location

import app.model2.ActionMessage
import app.model2.ConsumableValue

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.stop.NearestStop
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.stop.enums.StopType
import pl.fenteto.spo.mob.quamedex.ui.ticket_details_qr.trip_on_rails.NearestZalriZoViewModel

class NearestStopsLoader(
    private val viewModel: NearestZalriZoViewModel,
    private val location: Location
) {
    /**
     * Suspends until the flow completes; after a failure nothing reaches the collector, so
     * nearestStops keeps its previous value.
     */
    suspend fun load() {
        viewModel.tspRepository
            .getNearestStops(
                latitude = location.latitude,
                longitude = location.longitude,
                radiusMeters = viewModel.mmmRepository.getStopsNearestRadiusMeters(),
                availableCompanies = viewModel.mmmRepository.availableCompanies()
            ).catch { error -> NearestStopsErrorHandler(viewModel)(this, error) }
            .collect(NearestStopsCollector(viewModel))
    }

    class NearestStopsCollector(private val viewModel: NearestZalriZoViewModel) : FlowCollector<List<NearestStop>?> {
        override suspend fun emit(value: List<NearestStop>?) {
            if (value != null) {
                // For example, three nearby stops of which one has the train transport type value
                // leave a one-element list.
                val zalriZo = value.filter { it.stopType == StopType.TRAIN_TRANSPORT.value }
                    .toMutableList()
                // The flag is true when no train stop is near, so an empty result keeps validation
                // pending.
                viewModel.validationPending = zalriZo.isEmpty()
                viewModel.nearestStops.value = zalriZo
            } else {
                // A null list is treated like an empty one for the flag, but nearestStops becomes
                // null rather than empty.
                viewModel.validationPending = true
                viewModel.nearestStops.value = null
            }
        }
    }

    class NearestStopsErrorHandler(private val viewModel: NearestZalriZoViewModel) {
        suspend operator fun invoke(collector: FlowCollector<List<NearestStop>?>, error: Throwable) {
            // The error is wrapped in ConsumableValue and carries the throwable's message, which
            // may be null.
            viewModel.tripValidationResult.value =
                ConsumableValue(
                    ActionMessage(
                        NearestZalriZoViewModel.NearestStopsError.ERROR,
                        error.message
                    )
                )
        }
    }
}
