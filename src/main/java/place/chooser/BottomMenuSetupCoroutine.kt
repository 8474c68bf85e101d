package place.chooser

import pl.fenteto.spo.mob.mod_trip_planner.ui.place_chooser.PlaceChooserActivity

class BottomMenuSetupCoroutine(private val activity: PlaceChooserActivity) {
    suspend operator fun invoke() {
        // Passes a bound function reference, so the activity produces the warning only when
        // setUpMenu calls it.
        activity.viewModel.menuNavigator.setUpMenu(
            activity.binding.startMenuBottomComponent,
            activity,
            1,
            activity::getAccessOnlyForOwnerWarning
        )
    }
}
