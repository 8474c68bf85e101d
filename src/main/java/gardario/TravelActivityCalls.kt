package gardario

import app.ui.base.MainActivity2
import menu.MenuNavigator
import pl.fenteto.innompa.module.common.ui.bottom_menu.BottomMenuComponent
import pl.fenteto.innompa.module.core.ui.travel.TravelActivity
import profile.model.AccessRestriction
import ui.binding2.GenericLayoutBinding

/*
 * The travel screen's members under the names its menu setup calls them by.
 */

/** The screen navigator injected into the travel screen (kept in its viewModel field). */
internal val TravelActivity.navigator: MenuNavigator
    get() = viewModel

/** The bound bottom menu of the travel layout (the binding keeps it as its payload). */
internal val GenericLayoutBinding.menuBottomComponent: Any
    get() = payload

/** A tab the user may not open: shows the owner-only access warning. */
internal fun TravelActivity.inflateNoAccessToQr(restriction: AccessRestriction) =
    getAccessOnlyForOwnerWarning(restriction)

/** setUpMenu with the screen that hosts the menu named as its host. */
internal suspend fun MenuNavigator.setUpMenu(
    bottomMenu: BottomMenuComponent,
    hostFragment: MainActivity2,
    menuActionFromIntent: Int,
    accessOnlyForOwnerMsgProvider: (AccessRestriction) -> Unit,
): MenuNavigator = setUpMenu(bottomMenu, hostFragment, menuActionFromIntent, accessOnlyForOwnerMsgProvider)
