/*
 * Suspends while it collects the repository's subscription periods; each emission overwrites the
 * view model's subscriptions value.
 */
package app.subscription.ui

import pl.fenteto.innompa.module.core.ui.subscription.edit.EditSubscriptionViewModel

suspend fun EditSubscriptionViewModel.loadSubscriptionPeriods() {
    repository.getSubscriptionPeriods()
        .collect(SubscriptionPeriodsCollector(this))
}
