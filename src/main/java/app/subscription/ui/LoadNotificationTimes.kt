/*
 * Suspends while it collects the repository's notification times; each emission overwrites the
 * view model's suggestions value.
 */
package app.subscription.ui

import pl.fenteto.innompa.module.core.ui.subscription.edit.EditSubscriptionViewModel

suspend fun EditSubscriptionViewModel.loadNotificationTimes() {
    repository.getNotificationTimes()
        .collect(NotificationTimesCollector(this))
}
