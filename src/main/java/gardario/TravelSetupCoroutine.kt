package gardario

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
