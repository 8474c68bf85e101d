package pl.fenteto.innompa.module.core.ui.login

import android.app.Activity
import android.content.Intent
import menu.MenuNavigator

/**
 * Opens the app's menu host (the main screen) from [from], as a successful sign-in does; without a
 * host class set, the navigator's default action runs instead.
 */
fun MenuNavigator.openMenu(from: Activity) {
    val host = navigationHostClass?.invoke(MenuNavigator.NavigationHost.MAIN_ACTIVITY)
    if (host != null) {
        from.startActivity(Intent(from, host))
    } else {
        defaultAction()
    }
}
