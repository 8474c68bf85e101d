/*
 * Suspends while it collects the repository's notification days; each emission overwrites the view
 * model's selected value.
 */
package app.subscription.ui

import pl.fenteto.innompa.module.core.ui.subscription.edit.EditSubscriptionViewModel

suspend fun EditSubscriptionViewModel.loadNotificationDays() {
    repository.getNotificationDays()
        .collect(NotificationDaysCollector(this))
}
