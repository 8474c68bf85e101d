/*
 * Asks the main activity to show its location settings.
 */
package app.mainui

import pl.fenteto.innompa.module.core.ui.main.MainActivity

class ButtonActionCoroutine(
    private val activity: MainActivity
) {
    suspend fun run() {
        activity.showLocationSettings()
    }
}
