package app.transactions

import app.matching.DictionaryItem
import app.transactions2.Zone
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Emits the tariff zones of list (the "TarAreaC" and "RailRela" dictionary items) whose names
 * contain query, as ZenmeZoSearchUseCase builds them: sorted by name, the "0" zone first and a
 * separator row after it. zenmeZoRepository holds the dispatcher the caller runs this on.
 */
class RouteSearchLoader(
    private val list: List<DictionaryItem>?,
    private val zenmeZoRepository: ZonesMapperHolder,
    private val query: String?
) : suspend (FlowCollector<List<Zone>>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<List<Zone>>) {
        collector.emitAll(ZenmeZoSearchUseCase()(list, query))
    }
}
