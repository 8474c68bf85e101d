/*
 * Fetches departures from a stop platform starting at the current time and publishes only the
 * requested line's departures to the view model's departures list. A null result or an upstream
 * error leaves that list empty.
 */
package app.timetable3

import java.util.Calendar
import kotlinx.coroutines.flow.catch
import pl.fenteto.spo.mob.mod_trip_planner.ui.sheet.time_table.TimeTableViewModel
import trip.planner.stopinfo.BottomSheetStopInfoFragment.DetailsLineAtStop

suspend fun timeTableTodaySuspend(
    viewModel: TimeTableViewModel,
    args: DetailsLineAtStop,
) {
    return viewModel.tspRepository.getDeparturesFromStop(
        stopId = args.stopId,
        platformNumber = args.platform.platformNumber,
        timeFrom = viewModel.dateTimeFormat.format(Calendar.getInstance().time),
        limit = 999,
        maxDuration = 1440,
    )
        .catch {
            viewModel.departures.value = listOf()
        }
        .collect {
            if (it != null) {
                // A null departures field is treated as empty, so the list is cleared rather than
                // left unchanged.
                val filtered =
                    it.departures.orEmpty().filter { d -> d.trip.line.lineNumber == args.lineNumber }
                viewModel.departures.value = filtered
            } else {
                viewModel.departures.value = listOf()
            }
        }
}
