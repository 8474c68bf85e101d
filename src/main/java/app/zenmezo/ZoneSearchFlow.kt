package app.zenmezo

import app.model2.UiState
import app.transactions.ZonesDictionaryMapping
import kotlinx.coroutines.flow.FlowCollector
import nd.a0_2
import nd.c0_2
import pl.fenteto.spo.mob.quamedex.ui.sale.buy.dialogs.ZenmeZoViewModel

/**
 * Klasa z metoda odpowiedzialna za szukanie pasującej strefy
 *
 * @property zenmeZoViewModel ViewModel
 */
internal class ZoneSearchFlow(val zenmeZoViewModel:ZenmeZoViewModel) {
    suspend operator fun invoke(flowCollector: FlowCollector<UiState<List<ZoneViewModel>>>, query: String) {
        // Asks for the two dictionaries named by these keys.
        val dictionary = zenmeZoViewModel.zoneRepository.api.dictionary(listOf("TarAreaC","RailRela"))
        val mapping = ZonesDictionaryMapping()
        // Suspends until the dictionary flow completes. Each emission goes through the mapping and
        // then the query filter into flowCollector.
        dictionary.collect(
            a0_2.a(c0_2(ZoneFilterCollector<List<RouteViewModel>>(flowCollector,zenmeZoViewModel, query)), mapping)
        )
    }
}
