/*
 * Fills the view model's items from the non-transaction filter for filterType only when the list
 * is empty, so repeated loads do not duplicate entries.
 */
package welvinia

import pl.fenteto.module.network.models.mmm.NonTrsFilterConfig
import pl.fenteto.spo.mob.quamedex.ui.transaction.main.WelviNiaViewModel

class WelviNiaDictionaryLoader(
    private val model: WelviNiaViewModel,
    private val filterType: String
) {
    suspend fun load() {
        if (model.items.toList().isEmpty()) {
            model.items.addAll(
                model.mmmRepository.getFilterForNonTransactions(
                    NonTrsFilterConfig(filterType, filterType, null, null)
                )
            )
        }
    }
}
