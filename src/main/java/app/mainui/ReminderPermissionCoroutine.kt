/*
 * Sets the first-request reminder permission flag in the navigation repository to true.
 */
package app.mainui

import pl.fenteto.innompa.module.core.ui.main.MainViewModel

suspend fun ReminderPermissionCoroutine(viewModel: MainViewModel): Unit {
    viewModel.navigationRepository.setFirstRequestReminderPermission(true)
}
