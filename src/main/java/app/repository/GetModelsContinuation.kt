/*
 * Emits one fixed list of three AddSubscriptionModel entries without fetching anything, so
 * collectors get a single emission.
 */
package app.repository

import kotlinx.coroutines.flow.FlowCollector
import subscription.add.AddSubscriptionModel

internal suspend fun FlowCollector<List<AddSubscriptionModel>>.emitModels() {
    emit(
        listOf(
            AddSubscriptionModel("Katowice Dworzec Główny", null),
            AddSubscriptionModel("Aleja Gaudiego, Katowice", "przystanek tramwajowy"),
            AddSubscriptionModel("Aleja Przybora, Tychy", "przystanek tramwajowy"),
        )
    )
}
