/*
 * Adapts a flow of contracts into a flow of validation contracts, copying class, id, type and
 * offer from each item and attaching the filterId given at construction.
 */
package sale.repository

import app.sale.ContractWithDepends
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import pl.fenteto.spo.mob.lib.spoapiclient.modules.`val`.dmn.SetOfValidationsRequestV2.Validation.ContractForValidation

internal class ContractForValidationFlow(
    private val source: Flow<ContractWithDepends?>,
    private val filterId: Int?,
) : Flow<ContractForValidation?> {

    override suspend fun collect(
        collector: FlowCollector<ContractForValidation?>
    ) {
        source.collect {
            // Null source items pass through as null rather than being dropped, so the output has
            // one element for each source element.
            val contractForValidation = if (it != null) {
                ContractForValidation(
                    contractClass = it.contractClass,
                    contractId = it.contractId,
                    contractType = it.contractType,
                    filterId = filterId,
                    offer = it.offer
                )
            } else null
            collector.emit(contractForValidation)
        }
    }

}
