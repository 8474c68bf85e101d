/*
 * Loads the contract options for a sale item and stores them on the pay-form view model. It also
 * stores the sales page for the first option's version, and logs an error when no option is found.
 */
package pep.payform.coroutines

import kotlinx.coroutines.flow.firstOrNull
import pl.fenteto.spo.mob.quamedex.ui.pep_pay_form.PePPayFormViewModel
import sale.model.ClockSource
import sale.repository.ContractFilterFlow

/**
 * Fetch "contractWithDepends" from DB.
 */
suspend fun PePPayFormViewModel.fetchContractWithDepends(initialSaleItem: ClockSource?) {
    val saleItem = initialSaleItem ?: return

    val contractWithDependsFlow = productRepository.saleDao.getContractWithDepends(saleItem.prodId)

    // Only the first emission of the flow is used. A flow that completes without emitting leaves
    // options empty.
    options = ContractFilterFlow(
        contractWithDepends = contractWithDependsFlow,
        productRepository = productRepository
    ).firstOrNull() ?: emptyList()

    // The sales page is fetched only when the first option has a version number; otherwise
    // dialogState keeps its previous value.
    options.firstOrNull()?.versionNumber?.let { versionNumber ->
        dialogState = productRepository.getSalesPage(saleItem.prodId, versionNumber.toInt())
    }

    if (options.isEmpty()) {
        logRepository.error(
            "PeP Cannot find contract for saleItemId. " +
                    "Check contractWithDepends. " +
                    "(prodId ${saleItem.prodId}, saleItemId ${saleItem.saleItemId})",
            null
        )
    }
}
