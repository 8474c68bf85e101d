package planner.ui

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.lifecycle.ViewModelProvider
import planner.SearchedItem
import planner.SearchedItemType
import pl.fenteto.spo.mob.mod_trip_planner.ui.planner.PlannerViewModel
import pl.fenteto.spo.mob.mod_trip_planner.ui.planner.Stop

/**
 * The answer of the place chooser (the map) opened from the search sheet. The chooser returns the
 * picked place as "START_PLACE_*" or "END_PLACE_*" extras, its coordinates as "lat, lon"; the
 * place becomes a stop item for the sheet's stop index, as a geocoded current position does, and
 * the sheet closes. A cancelled chooser, or one that returns no place, leaves the sheet open.
 */
fun SearchFragment.onPlaceChosen(result: ActivityResult) {
    val extras = result.data?.extras ?: return
    if (result.resultCode != Activity.RESULT_OK) return
    val name = extras.getString("START_PLACE_NAME_ARG") ?: extras.getString("END_PLACE_NAME_ARG") ?: return
    val coordinates = extras.getString("START_PLACE_COORDINATES_ARG")
        ?: extras.getString("END_PLACE_COORDINATES_ARG") ?: return
    val parts = coordinates.split(",").map { it.trim() }
    val latitude = parts.firstOrNull()?.toDoubleOrNull() ?: 0.0
    val longitude = parts.getOrNull(1)?.toDoubleOrNull() ?: 0.0
    val stop = Stop(-1, name, -1, -1, latitude, longitude, 0, 0, emptyList(), emptyList(), "",
        null, null, null, null, null)
    val stopIndex = arguments?.getInt(SearchFragment.ARG_STOP_INDEX, SearchFragment.DEFAULT_STOP_INDEX)
        ?: SearchFragment.DEFAULT_STOP_INDEX
    // The sheet shares the activity's planner view model, so the place reaches the planner.
    val viewModel = ViewModelProvider(requireActivity())[PlannerViewModel::class.java]
    viewModel.setPlace(SearchedItem(SearchedItemType.STOP, name, null, stop, stopIndex), stopIndex)
    dismiss()
}
