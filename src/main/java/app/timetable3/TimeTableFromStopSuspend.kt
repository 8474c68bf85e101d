/*
 * Loads departures from one stop platform starting at a given time, and keeps only those of the
 * requested line in one of three view-model lists. Each emitted result replaces that list, while a
 * null result or an upstream error empties it.
 */
package app.timetable3

import java.util.Date
import kotlinx.coroutines.flow.catch
import pl.fenteto.spo.mob.mod_trip_planner.ui.sheet.time_table.TimeTableViewModel
import trip.planner.stopinfo.BottomSheetStopInfoFragment.DetailsLineAtStop

// id selects the list that receives the result: 1, 2 or 3; any other value updates nothing
suspend fun timeTableFromStopSuspend(
    viewModel: TimeTableViewModel,
    args: DetailsLineAtStop,
    time: Date?,
    id: Int,
) {
    // Suspends until the repository flow completes. It asks for at most 999 departures, starting
    // from the time as formatted by the view model's dateTimeFormat.
    return viewModel.tspRepository.getDeparturesFromStop(
        stopId = args.stopId,
        platformNumber = args.platform.platformNumber,
        timeFrom = viewModel.dateTimeFormat.format(time),
        limit = 999,
        maxDuration = 1440,
    )
        .catch {
            // catch only handles errors from the repository flow, not errors thrown inside the
            // collect block below.
            when (id) {
                1 -> viewModel.selectedDepartures.value = listOf()
                2 -> viewModel.filteredDepartures.value = listOf()
                3 -> viewModel.departuresByDay.value = listOf()
            }
        }
        .collect {
            if (it != null) {
                val filtered =
                    it.departures.orEmpty().filter { d -> d.trip.line.lineNumber == args.lineNumber }
                when (id) {
                    1 -> viewModel.selectedDepartures.value = filtered
                    2 -> viewModel.filteredDepartures.value = filtered
                    3 -> viewModel.departuresByDay.value = filtered
                }
            } else {
                when (id) {
                    1 -> viewModel.selectedDepartures.value = listOf()
                    2 -> viewModel.filteredDepartures.value = listOf()
                    3 -> viewModel.departuresByDay.value = listOf()
                }
            }
        }
}
