/*
 * Sets up the planner activity's bottom navigation menu. It hands the menu navigator the
 * activity's bottom menu component, the activity itself, the value 1 and a warning callback.
 */
package planner

import app.ui.base.getAccessOnlyForOwnerWarning
import pl.fenteto.innompa.module.common.ui.bottom_menu.BottomMenuComponent
import pl.fenteto.spo.mob.mod_trip_planner.ui.planner.PlannerActivity
import pl.fenteto.spo.mob.mod_trip_planner.ui.planner.menuNavigator

class ConfigureBottomMenuCoroutine(private val activity: PlannerActivity) {
    suspend fun configureBottomNavigationMenu() {
        activity.menuNavigator.setUpMenu(
                activity.binding.startMenuBottomComponent,
                activity,
                1,
                activity::getAccessOnlyForOwnerWarning
        )
    }
}
