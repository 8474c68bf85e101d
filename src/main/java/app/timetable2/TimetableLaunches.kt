@file:JvmName("TimetableLaunches")

package app.timetable2

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import pl.fenteto.spo.mob.mod_trip_planner.ui.sheet.DeparturesViewModel
import trip.planner.stopinfo.PlannedDeparturesFetch
import trip.planner.stopinfo.TimeTableListLoader

// The forms in which the Java departure screens start the loaders of DeparturesViewModel. Each
// runs in the view model's scope; results arrive through the view model's LiveData.

/** Loads the planned departures of stopId at platformId into plannedDepartures. */
fun launchPlannedDeparturesFetch(model: DeparturesViewModel, stopId: Int, platformId: Int): Job =
    model.viewModelScope.launch { PlannedDeparturesFetch(model, stopId, platformId)() }

/** Loads the timetable list of stopId at platformId into the view model. */
fun launchTimeTableListLoader(model: DeparturesViewModel, stopId: Int, platformId: Int): Job =
    model.viewModelScope.launch { TimeTableListLoader(model, stopId, platformId)() }
