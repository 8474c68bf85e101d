/*
 * Sets up the bottom menu through the activity's bottomMenuManager. NoAccessToQrFunction is passed
 * as the callback and forwards each MenuNavigatorActions value it receives to the activity's
 * inflateNoAccessToQr.
 */
package app.mainui

import pl.fenteto.innompa.module.common.constants.MenuNavigatorActions
import pl.fenteto.innompa.module.core.ui.main.MainActivity

data class BottomMenuSetup(val mainUi: MainActivity) {
    suspend operator fun invoke() {
        mainUi.bottomMenuManager.setUpMenu(mainUi.binding.menuBottomComponent, mainUi, 1, NoAccessToQrFunction(mainUi))
    }

    class NoAccessToQrFunction(private val mainUi: MainActivity) : Function1<MenuNavigatorActions, Unit> {
        override fun invoke(accessRestriction: MenuNavigatorActions) {
            mainUi.inflateNoAccessToQr(accessRestriction)
        }
    }
}
