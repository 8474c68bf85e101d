/*
 * Emits a fixed list of three Subscription objects built from literal values each time invoke is
 * called, with no network or storage access.
 */
package app.repository

import app.claim.model.Subscription
import app.claim.model.Time
import kotlinx.coroutines.flow.FlowCollector

open class SubscriptionsFlow {
    open suspend fun invoke(collector: FlowCollector<ArrayList<Subscription>?>) {
        val a = Subscription(
            "303",
            Time(12, 45),
            true,
            null,
            "5",
            "Wt"
        )

        val b = Subscription(
            "304",
            Time(13, 5),
            false,
            null,
            "10",
            "Śr"
        )
        val c = Subscription(
            "305",
            Time(7, 41),
            true,
            "02",
            "15",
            "Czw"
        )

        // A new ArrayList is built on every call, so a collector that changes it does not affect
        // later emissions.
        val summaryList = arrayListOf(a, b, c)

        collector.emit(summaryList)
    }
}
