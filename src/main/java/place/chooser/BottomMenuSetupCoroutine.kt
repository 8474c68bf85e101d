/*
 * Sets up the bottom start menu through the view model's menu navigator, run either directly by
 * invoke or as a job launched in a given scope.
 */
package place.chooser

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import pl.fenteto.spo.mob.mod_trip_planner.ui.place_chooser.PlaceChooserActivity

class BottomMenuSetupCoroutine(private val activity: PlaceChooserActivity) {
    /** Runs the menu setup in scope (the activity's lifecycle scope). */
    fun launch(scope: CoroutineScope): Job = scope.launch { invoke() }

    suspend operator fun invoke() {
        // The warning is passed as a method reference rather than as its result.
        activity.viewModel.menuNavigator.setUpMenu(
            activity.binding.startMenuBottomComponent,
            activity,
            1,
            activity::getAccessOnlyForOwnerWarning
        )
    }
}
