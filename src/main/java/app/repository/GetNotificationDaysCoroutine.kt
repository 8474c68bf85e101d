package app.repository

import app.claim.model.EditSubscriptionHorizontalItem
import kotlinx.coroutines.flow.FlowCollector

/**
 * This suspend function generates a list of days where notifications can be sent.
 *
 * @param emitter This flow collector is used to emit the list of days when notifications can be sent.
 */
suspend fun getNotificationDaysCoroutine(
    emitter: FlowCollector<ArrayList<EditSubscriptionHorizontalItem>>
) {
    // Seven fixed entries in this order; only the first has true, and a new list is built on each
    // call, so callers may change it.
    val quarries = arrayListOf(
        EditSubscriptionHorizontalItem("Pon",true),
        EditSubscriptionHorizontalItem("Wt",false),
        EditSubscriptionHorizontalItem("Śr",false),
        EditSubscriptionHorizontalItem("Czw",false),
        EditSubscriptionHorizontalItem("Pt",false),
        EditSubscriptionHorizontalItem("So",false),
        EditSubscriptionHorizontalItem("Nie",false)
    )
    emitter.emit(quarries)
}
