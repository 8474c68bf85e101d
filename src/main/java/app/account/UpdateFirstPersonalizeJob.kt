/*
 * Writes false and 0 through the DAO's first-personalize-launch update.
 */
package app.account

import pl.fenteto.innompa.module.core.ui.account.AccountViewModel

suspend fun AccountViewModel.updateFirstPersonalizeAccountLaunchForUser() {
    userDao.dao.updateFirstPersonalizeAccountLaunch(false, 0)
}
