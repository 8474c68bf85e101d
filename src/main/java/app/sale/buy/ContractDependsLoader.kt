package app.sale.buy

import androidx.lifecycle.viewModelScope
import app.sale.ContractDescriptions
import kotlin.coroutines.Continuation
import model.ClockSource
import app.errors.retryApi
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import pl.fenteto.module.network.models.tpe.connection.RailConnection
import pl.fenteto.spo.mob.quamedex.ui.sale.buy.BuyViewModel

private class ContractDependsLoader(
    private val clock: ClockSource?,
    private val model: BuyViewModel,
    private val connection: RailConnection?,
) {

    suspend fun load() {
        // With no clock id, nothing is loaded and the continuation never starts.
        val id = clock?.contractId ?: return

        model.productRepository
            .contractWithDependsDb(id)
            .retryApi()
            .catch {
                model.logger.error("contractWithDependsDb buyviewmodel catch error", null)
            }
            .firstOrNull()
            .let {
                // A null result becomes an empty list, so no contract version is found and no
                // descriptions are fetched.
                model.dateOptions = it ?: emptyList()
            }

        // Load descriptions for the first contract's version
        val contract = model.dateOptions.firstOrNull()
        contract?.versionNumber?.toInt()?.let { version ->
            model.discountInfo = model.productRepository.getContractDescriptions(id, version)
        }

        // With a rail connection the descriptions are built from the product code
        if (connection != null) {
            // This replaces any descriptions fetched above. Here clock is non-null, since id was
            // taken from it.
            model.discountInfo = ContractDescriptions(null, null, null, clock.code, clock.code)
        }

        // Continue with specifyProductType
        val dateOptions = model.dateOptions
        // The list is captured before launch, so the continuation works on this snapshot.
        model.viewModelScope.launch {
            SpecifyProductTypeContinuation(dateOptions, model, id)()
        }
    }
}

/**
 * The contract job of BuyFragment (ContractDependsLoader): loads the chosen offer's contract
 * versions (the date options) and descriptions the basket is registered with, then the date input
 * its product type needs.
 */
fun TariffsJob(
    route: ClockSource?,
    viewModel: BuyViewModel,
    railConnection: RailConnection?,
    continuation: Continuation<*>?
): ScopeJob = {
    ContractDependsLoader(route, viewModel, railConnection).load()
}
