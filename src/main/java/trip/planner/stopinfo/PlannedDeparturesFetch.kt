/*
 * Requests the departures from one stop platform from the current local time onward, sorts each
 * emitted result by departure time and publishes it to the view model's plannedDepartures. Every
 * emission from the repository flow replaces the previous value.
 */
package trip.planner.stopinfo

import java.time.Instant
import java.time.ZoneId


import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.connection.PlannedDeparture
import pl.fenteto.spo.mob.mod_trip_planner.ui.sheet.DeparturesViewModel

class PlannedDeparturesFetch(val viewModel: DeparturesViewModel, val stopId: Int, val platformId: Int) {
    suspend operator fun invoke() {
        // Builds an ISO offset timestamp without fractional seconds or the bracketed zone id, e.g.
        // "…T10:15:30.123+02:00[zone]" becomes "…T10:15:30+02:00".
        val currentTime = Instant.now().atZone(ZoneId.systemDefault()).toString().substringBefore("[").replace(Regex("\\.\\d+"), "")
        viewModel.tspRepository.getDeparturesFromStop(stopId, platformId, currentTime).collect {
            // A null response or null departure list publishes null rather than an empty list.
            viewModel.plannedDepartures.value = it?.departures.store()
        }
    }

    private fun List<PlannedDeparture>?.store(): List<PlannedDeparture>? {
        val siteClass = this
        return siteClass?.sortedWith(PlannedDeparturesStore.PlannedDepartureTimeComparator())
    }

    class PlannedDeparturesStore {
        class PlannedDepartureTimeComparator : Comparator<PlannedDeparture> {
            override fun compare(o1: PlannedDeparture, o2: PlannedDeparture): Int {
                return compareValues(o1.dateTime, o2.dateTime)
            }

        }
    }

}
