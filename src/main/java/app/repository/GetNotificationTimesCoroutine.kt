package app.repository

import app.claim.model.EditSubscriptionHorizontalItem
import kotlinx.coroutines.flow.FlowCollector

/**
 * This suspend function generates a list of times when notifications can be sent.
 *
 * @param emitter This flow collector is used to emit the list of times.
 */
suspend fun getNotificationTimesCoroutine(emitter: FlowCollector<ArrayList<EditSubscriptionHorizontalItem>>) {
    // Four fixed entries, identical to the subscription periods list; only "5 min" has true. Built
    // anew on each call.
    val quarries = arrayListOf(
        EditSubscriptionHorizontalItem("5 min",true),
        EditSubscriptionHorizontalItem("10 min",false),
        EditSubscriptionHorizontalItem("15 min",false),
        EditSubscriptionHorizontalItem("30 min",false)
    )
    emitter.emit(quarries)
}
