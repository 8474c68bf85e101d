/*
 * Builds one entry per distinct destination and line among a platform's departures, adding the
 * first and last stops of its trip. All repository emissions feed one accumulating list, which is
 * sorted by line number and published to routeStops only once the flow completes.
 */
package trip.planner.stopinfo

import java.time.Instant
import java.time.ZoneId

import departure.ExtendedPlannedDeparture


import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.stop.Platform
import pl.fenteto.spo.mob.mod_trip_planner.ui.sheet.DeparturesViewModel

class TimeTableListLoader(val viewModel: DeparturesViewModel, val stopId: Int, val platformId: Int) {
    suspend operator fun invoke() {
        val list = mutableListOf<ExtendedPlannedDeparture>()
        // Same timestamp format as in PlannedDeparturesFetch: offset kept, fractional seconds and
        // zone id removed.
        val currentTime = Instant.now().atZone(ZoneId.systemDefault()).toString().substringBefore("[").replace(Regex("\\.\\d+"), "")
        viewModel.tspRepository.getDeparturesFromStop(stopId, platformId, currentTime).collect { departures ->
            departures?.departures?.forEach { departure ->
                // Trip details are fetched only for a destination and line not yet in the list
                if (list.filter {
                        // The key pairs destination with lineNumberString, so the first departure
                        // of each pair in emission order is the one kept.
                        it.trip.destination == departure.trip.destination && it.trip.line.lineNumberString == departure.trip.line.lineNumberString
                    }.isEmpty()) {
                    // One suspending trip-details request per new pair, made one after another
                    // inside the collector.
                    val tripStops = viewModel.tspRepository.getTripDetails(departure.trip.tripId)?.tripStops
                    val firstTripStop = tripStops?.firstOrNull()
                    val lastTripStop = tripStops?.lastOrNull()
                    // If the details or their stops are missing, nothing is added, so a later
                    // departure of the same pair gets another request. The Platform carries only
                    // the id.
                    if (firstTripStop != null && lastTripStop != null) list.add(ExtendedPlannedDeparture(firstTripStop, lastTripStop, departure.trip, departure.dateTime, departure.delayMinutes, Platform(platformId, "", 0.0, 0.0, emptyList(), null)))
                }
            }
        }
        // Reached only after collect returns, so nothing is published while the flow is still
        // emitting.
        viewModel.routeStops.value = list.store()
    }

    private fun List<ExtendedPlannedDeparture>.store(): List<ExtendedPlannedDeparture> {
        return sortedWith(LineNumberComparator())
    }

    private class LineNumberComparator : Comparator<ExtendedPlannedDeparture> {
        override fun compare(o1: ExtendedPlannedDeparture, o2: ExtendedPlannedDeparture): Int {
            // Sorts by lineNumber, not the string used for deduplication. sortedWith is stable, so
            // equal line numbers keep insertion order.
            return compareValues(o1.trip.line.lineNumber, o2.trip.line.lineNumber)
        }
    }
}
