package menu

import androidx.lifecycle.lifecycleScope
import app.instance.UserManager
import app.ui.base.MainActivity2
import kotlinx.coroutines.launch
import pl.fenteto.innompa.module.common.ui.bottom_menu.BottomMenuComponent
import profile.model.AccessRestriction

/**
 * The start (centre) tab. A locked carrier means this device does not own the account's active
 * carrier, so the screen is told FOR_DEVICE_OWNER_ONLY through [accessOnlyForOwnerMsgProvider];
 * otherwise the menu starts in the activity's lifecycle scope (startMenu repeats the session and
 * access checks). The tap is logged even when the menu is disabled, like the other tabs.
 */
class MenuStartAction(
    private val navigator: MenuNavigator,
    private val activity: MainActivity2,
    private val accessOnlyForOwnerMsgProvider: (AccessRestriction) -> Unit,
) : () -> Unit {

    override fun invoke() {
        navigator.logRepository.debug("Menu start", "menu")
        if (!(navigator.binding as BottomMenuComponent).isEnabled()) {
            return
        }
        if (navigator.userManager.matchesCurrentClient(listOf(UserManager.AccessLevel.LOCKED_CARRIER))) {
            accessOnlyForOwnerMsgProvider(AccessRestriction.FOR_DEVICE_OWNER_ONLY)
            return
        }
        activity.lifecycleScope.launch {
            navigator.startMenu(false)
        }
    }
}
