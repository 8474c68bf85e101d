/*
 * Stores each notification-days emission as the view model's selected list, replacing the previous
 * one; a value that is not an ArrayList throws ClassCastException.
 */
package app.subscription.ui

import kotlinx.coroutines.flow.FlowCollector
import app.claim.model.EditSubscriptionHorizontalItem
import pl.fenteto.innompa.module.core.ui.subscription.edit.EditSubscriptionViewModel

internal class NotificationDaysCollector(private val viewModel: EditSubscriptionViewModel) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        viewModel.selected.value = value as ArrayList<EditSubscriptionHorizontalItem>
    }
}
