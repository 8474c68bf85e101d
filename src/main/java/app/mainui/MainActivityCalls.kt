package app.mainui

import android.app.Activity
import android.content.Intent
import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import app.ui.util.hideKeyboard
import menu.MenuNavigator
import pl.fenteto.innompa.module.core.ui.main.MainActivity
import profile.model.AccessRestriction

/*
 * The main screen's members under the names its helper steps call them by.
 */

/** The app's screen navigator, injected into the main screen as menuNavigator. */
internal val MainActivity.navigator: MenuNavigator
    get() = menuNavigator

/** Opens the system's location settings, so the user can switch the location service on. */
internal fun MainActivity.showLocationSettings() {
    startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
}

/** Hides the soft keyboard of [activity]. */
internal fun hideKeyboard(activity: FragmentActivity) = activity.hideKeyboard()

/** Runs [action] on the activity's main thread. */
internal fun Activity.runOnUi(action: () -> Unit) = runOnUiThread(action)

/** The navigator that sets up and drives the main screen's bottom menu. */
internal val MainActivity.bottomMenuManager: MenuNavigator
    get() = menuNavigator

/** A menu tab the user may not open: shows the owner-only access warning. */
internal fun MainActivity.inflateNoAccessToQr(restriction: AccessRestriction) =
    getAccessOnlyForOwnerWarning(restriction)
