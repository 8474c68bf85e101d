/*
 * Marks the first launch as done by passing false and 0 to the login model's user DAO.
 */
package app.login

import pl.fenteto.innompa.module.core.ui.login.LoginViewModel

class SetFirstLaunchAppIsDoneCoroutine(
    private val model: LoginViewModel,
) {
    suspend fun run() {
        model.preferences.userDao.updateFirstLaunch(false, 0)
    }
}
