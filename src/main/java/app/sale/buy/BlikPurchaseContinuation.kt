/*
 * Starts a BLIK purchase of a contract. It logs the contract id, sets the view model's BLIK state
 * to an UPDATE_REGISTER_PRODUCT event, then passes the code, contract and product to
 * buyBlikContract.
 */
package app.sale.buy

import app.model2.ActionMessage
import app.model2.ConsumableValue
import model.ClockSource
import app.transactions2.BuyParams
import pl.fenteto.spo.mob.quamedex.ui.sale.buy.BuyViewModel

class BlikPurchaseContinuation(
    private val viewModel: BuyViewModel,
    private val contract: ClockSource,
    private val blikCode: String,
    private val product: BuyParams,
) {
    suspend operator fun invoke(): Unit {
        viewModel.logger.info("Zakup biletu za blikiem  contractId: ${contract.contractId}", "sale")
        viewModel.blikState.value =
            ConsumableValue(ActionMessage<BuyViewModel.BuyEvent>(BuyViewModel.BuyEvent.UPDATE_REGISTER_PRODUCT, null))
        // The state is set before this call, so the event is already in place when buyBlikContract
        // starts.
        viewModel.buyBlikContract(1, blikCode, contract, product, null)
    }
}
