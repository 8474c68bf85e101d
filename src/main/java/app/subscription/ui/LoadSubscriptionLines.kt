/*
 * Suspends while it collects the repository's lines; each emission overwrites the view model's
 * drafts value.
 */
package app.subscription.ui

import pl.fenteto.innompa.module.core.ui.subscription.edit.EditSubscriptionViewModel

suspend fun EditSubscriptionViewModel.loadSubscriptionLines() {
    repository.getLines()
        .collect(SubscriptionLinesCollector(this))
}
