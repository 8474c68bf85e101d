package app.repository

import app.claim.model.EditSubscriptionHorizontalItem
import kotlinx.coroutines.flow.FlowCollector

/**
 * This suspend function generates a list of subscription periods.
 *
 * @param emitter This flow collector is used to emit the list of subscription periods.
 */
suspend fun getSubscriptionPeriodsCoroutine(emitter: FlowCollector<ArrayList<EditSubscriptionHorizontalItem>>) {
    // Same four entries as the notification times list, built anew on each call; only "5 min" has
    // true.
    val quarries = arrayListOf(
        EditSubscriptionHorizontalItem("5 min",true),
        EditSubscriptionHorizontalItem("10 min",false),
        EditSubscriptionHorizontalItem("15 min",false),
        EditSubscriptionHorizontalItem("30 min",false)
    )
    emitter.emit(quarries)
}
