/*
 * Looks up zones that match a query. It fetches dictionary data for the two fixed keys from the
 * zone repository's API and maps each emission through ZonesDictionaryMapping. It then passes the
 * result to ZoneFilterCollector, which filters it by the query and emits a Success state to the
 * given collector.
 */
package app.zenmezo

import app.model2.UiState
import app.transactions.ZonesDictionaryMapping
import app.transactions2.Zone as ZoneViewModel
import app.matching.DictionaryItem as RouteViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map
import pl.fenteto.spo.mob.quamedex.ui.sale.buy.dialogs.ZenmeZoViewModel

/**
 * Klasa z metoda odpowiedzialna za szukanie pasującej strefy
 *
 * @property zenmeZoViewModel ViewModel
 */
internal class ZoneSearchFlow(val zenmeZoViewModel:ZenmeZoViewModel) {
    suspend operator fun invoke(flowCollector: FlowCollector<UiState<List<ZoneViewModel>>>, query: String) {
        val dictionary = zenmeZoViewModel.zoneRepository.api.dictionary(listOf("TarAreaC","RailRela"))
        val mapping = ZonesDictionaryMapping()
        dictionary.map { mapping(it) }.collect(
            ZoneFilterCollector<List<RouteViewModel>>(flowCollector,zenmeZoViewModel, query)
        )
    }
}
