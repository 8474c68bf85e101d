/*
 * Runs a one-click BLIK purchase for one contract. It logs the purchase, tells observers that
 * product registration has started, builds the basket's products, then collects a flow that pays
 * with the saved alias. The entry point is buyByBlikOneClick at the bottom, which wraps its
 * arguments in the private BlikOneClickBuyer and calls it once. Failures go to BasketErrorHandler,
 * after the inner flow's retry handling.
 */
package app.sale.buy

import app.errors.simpleRetryWithHandler
import app.events.collectAll
import app.flow.CatchingFlow
import app.flow.DiscountFlowMapper
import app.model2.ActionMessage
import app.model2.ConsumableValue
import app.transactions2.BuyParams
import model.ClockSource as ContractEntity
import pl.fenteto.spo.mob.lib.spoapiclient.modules.epc.dmn.BlikAliasesResponseV1
import pl.fenteto.spo.mob.quamedex.ui.sale.buy.BuyViewModel

private data class BlikOneClickBuyer(
    private val pair: BlikAliasesResponseV1.Pair,
    private val contract: ContractEntity,
    private val basket: BuyParams,
    private val viewModel: BuyViewModel
) {
    suspend fun buyNowByBlikOneClick() {
        viewModel.logRepository.log(
            "Zakup biletu blikiem one click, contractId: ${contract.contractId}",
            "sale"
        )
        // The event is posted before the products are fetched, so the UI can react while that
        // request runs.
        viewModel.statusState.postValue(ConsumableValue(ActionMessage(BuyViewModel.BuyEvent.UPDATE_REGISTER_PRODUCT, null)))
        // The products come from the view model's current discount info, additional params and a
        // list copy of its date options.
        val products = viewModel.buyRepository.getProductsForBasket(
            contract = contract,
            discountInfo = viewModel.discountInfo,
            dateFrom = viewModel.dateOptions.toList(),
            params = basket,
            additionalParams = viewModel.additionalParams
        )

        // The payment coroutine is combined with the products by DiscountFlowMapper and wrapped
        // with retry handling. CatchingFlow sends errors to BasketErrorHandler, which gets no
        // second argument, and collectAll drives the whole chain.
        CatchingFlow(
            DiscountFlowMapper(
                BuyByBlikOneClickCoroutine(
                    pair = pair,
                    contract = contract,
                    products = basket,
                    viewModel = viewModel
                ),
                products
            ).simpleRetryWithHandler(),
            BasketErrorHandler(viewModel, null)
        ).collectAll()
    }
}

/** Pays for [contract] with the saved BLIK alias [pair] (one-click BLIK): see BlikOneClickBuyer. */
internal suspend fun buyByBlikOneClick(
    pair: BlikAliasesResponseV1.Pair,
    contract: ContractEntity,
    basket: BuyParams,
    viewModel: BuyViewModel
) = BlikOneClickBuyer(pair, contract, basket, viewModel).buyNowByBlikOneClick()
