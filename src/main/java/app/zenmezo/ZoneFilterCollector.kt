package app.zenmezo

import app.model2.UiState
import app.transactions.RouteSearchLoader
import app.transactions2.Zone as ZoneViewModel
import app.matching.DictionaryItem as RouteViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import pl.fenteto.spo.mob.quamedex.ui.sale.buy.dialogs.ZenmeZoViewModel

/**
 * Klasa z metoda pozwalająca filtrować dane po wytpisanej frazie
 *
 * @property query FRaza, która ma być znaleziona
 *
 * @param delegate FlowCollector
 * @param zenmeZoViewModel ViewModel
 * @param query FRaza, która ma być znaleziona
 */
internal class ZoneFilterCollector<T>(
    val delegate: FlowCollector<UiState<List<ZoneViewModel>>>,
    val zenmeZoViewModel: ZenmeZoViewModel,
    val query: String
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The loader runs on the repository dispatcher, and only its first emission is used.
        val x = flow(
            RouteSearchLoader(
                list = (value as List<RouteViewModel>),
                zenmeZoRepository = zenmeZoViewModel.routeRepository,
                query
            )
        ).flowOn(zenmeZoViewModel.routeRepository.dispatcher).firstOrNull()
        // No emission gives null, so the delegate still receives Success with an empty list.
        val y = UiState.Success(x ?: emptyList())
        delegate.emit(y)
    }
}
