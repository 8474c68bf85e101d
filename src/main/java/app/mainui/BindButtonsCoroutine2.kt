/*
 * Opens the cico menu screen through the activity's menu navigator, passing false.
 */
package app.mainui

import pl.fenteto.innompa.module.core.ui.main.MainActivity

class BindButtonsCoroutine2(private val activity: MainActivity) {
    suspend fun run() {
        activity.menuNavigator.navigateToCico(activity, false)
    }
}
