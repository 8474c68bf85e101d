/*
 * Delegates to the activity navigator's navigateToCico, passing the activity and false.
 */
package app.mainui

import pl.fenteto.innompa.module.core.ui.main.MainActivity

suspend fun IntentActionCoroutine(activity: MainActivity): Unit {
    activity.navigator.navigateToCico(activity, false)
}
