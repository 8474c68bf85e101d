package pl.fenteto.innompa.module.core.ui.travel

import app.ui.base.getAccessOnlyForOwnerWarning
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import pl.fenteto.innompa.module.common.ui.bottom_menu.BottomMenuComponent

/**
 * Sets up the bottom menu of the travel screen with the travel tab selected, in the form the
 * activity launches in its lifecycle scope.
 */
class TravelMenuSetup(
    private val activity: TravelActivity,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.viewModel.setUpMenu(
            activity.binding.payload as BottomMenuComponent,
            activity,
            TRAVEL_TAB,
            activity::getAccessOnlyForOwnerWarning,
        )
    }

    companion object {
        /** Position of the travel tab in the bottom menu. */
        const val TRAVEL_TAB = 2
    }
}
