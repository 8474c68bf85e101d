/*
 * Collecting only opens the activity's menu through its menu navigator.
 */
package pl.fenteto.innompa.module.core.ui.login

internal class LoginNavigationCollector(
    private val activity: LoginActivity
) {

    suspend fun collect() {
        activity.menuNavigator.openMenu(activity)
    }
}
