/*
 * Wraps a flow of contract lists so that each list the source emits is filtered before it reaches
 * the collector. Collecting it wraps the downstream collector in a filtering one and passes that
 * to the source. Filtering therefore runs once per source emission and reads the repository's sale
 * settings at that moment.
 */
package sale.repository

import app.dates.isInFuture
import app.sale.ContractWithDepends
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ContractFilterFlow internal constructor(
    private val source: Flow<List<ContractWithDepends>>,
    private val repository: ProductRepository,
) : Flow<List<ContractWithDepends>> {

    override suspend fun collect(collector: FlowCollector<List<ContractWithDepends>>) {
        val filteringCollector = ContractFilterCollector(collector, repository)
        source.collect(filteringCollector)
    }

    private class ContractFilterCollector(
        private val downstream: FlowCollector<List<ContractWithDepends>>,
        private val repository: ProductRepository,
    ) : FlowCollector<List<ContractWithDepends>> {

        // Keeps only contracts whose version is already valid and has no end date.
        override suspend fun emit(value: List<ContractWithDepends>) {
            val matching = mutableListOf<ContractWithDepends>()
            for (contract: ContractWithDepends in value) {
                // A contract without a valid-from date is dropped.
                val validFrom = contract.versionValidFrom ?: continue
                if (repository.saleSettings.isInFuture(validFrom)) {
                    continue
                }
                if (contract.versionValidTo != null) {
                    continue
                }
                matching.add(contract)
            }
            // An empty result is still emitted, so downstream gets one list for every source list.
            downstream.emit(matching)
        }
    }
}
