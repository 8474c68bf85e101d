package pl.fenteto.spo.mob.quamedex.ui.cards

import app.ui.base.MainActivity2
import menu.MenuNavigator
import pl.fenteto.innompa.module.common.ui.bottom_menu.BottomMenuComponent
import profile.model.AccessRestriction

/**
 * MenuNavigator.setUpMenu under the names the cards screen passes: the bottom menu [component],
 * the [activity] hosting it, the tab selected and the warning for owner-only tabs.
 */
internal suspend fun MenuNavigator.setUpMenu(
    component: BottomMenuComponent,
    activity: MainActivity2,
    menuActionFromIntent: Int,
    accessOnlyForOwnerMsgProvider: (AccessRestriction) -> Unit,
): MenuNavigator = setUpMenu(component, activity, menuActionFromIntent, accessOnlyForOwnerMsgProvider)
