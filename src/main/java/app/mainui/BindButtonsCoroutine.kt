/*
 * Opens the Cico menu screen through the activity's menu navigator, passing false.
 */
package app.mainui

import pl.fenteto.innompa.module.core.ui.main.MainActivity

class BindButtonsCoroutine(
    private val activity: MainActivity
) {

    suspend fun run() {
        activity.menuNavigator.navigateToCico(activity, false)
    }
}
