package menu

import app.ui.base.MainActivity2
import pl.fenteto.innompa.module.common.ui.bottom_menu.BottomMenuComponent
import profile.model.AccessRestriction

/**
 * setUpMenu under the parameter names the screens pass: the screen hosting the menu, the tab that
 * is selected, and the warning shown for a tab open only to the device owner.
 */
suspend fun MenuNavigator.setUpMenu(
    bottomMenu: BottomMenuComponent,
    context: MainActivity2,
    selectedItem: Int,
    warningFlow: (AccessRestriction) -> Unit,
): MenuNavigator = setUpMenu(bottomMenu, context, selectedItem, warningFlow)

/** setUpMenu under the name the permissions screen calls it by. */
suspend fun MenuNavigator.setupBottomMenu(
    bottomMenu: BottomMenuComponent,
    context: MainActivity2,
    selectedItem: Int,
    warningFlow: (AccessRestriction) -> Unit,
): MenuNavigator = setUpMenu(bottomMenu, context, selectedItem, warningFlow)
