package gardario

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import pl.fenteto.innompa.module.common.ui.bottom_menu.BottomMenuComponent
import pl.fenteto.innompa.module.core.ui.travel.TravelActivity

/**
 * UI setup for the Travel Activity.
 */
suspend fun TravelActivity.setUI() {
    // The cast throws if the bound menu view is not a BottomMenuComponent.
    navigator.setUpMenu(
        bottomMenu = binding.menuBottomComponent as BottomMenuComponent,
        hostFragment = this,
        2,
        this::inflateNoAccessToQr
    )
}

/**
 * The coroutine body the travel screen launches in its lifecycle scope: sets its bottom menu up
 * with [setUI].
 */
class TravelSetupCoroutine(
    private val activity: TravelActivity,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : (kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<Unit>) -> Any? {
    override fun invoke(scope: kotlinx.coroutines.CoroutineScope, continuation: kotlin.coroutines.Continuation<Unit>): Any? =
        suspend { activity.setUI() }.startCoroutineUninterceptedOrReturn(continuation)
}
