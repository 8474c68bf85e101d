/*
 * Starts a card ticket purchase. It logs the contract id, posts an UPDATE_REGISTER_PRODUCT event,
 * and then has the view model register the product with code 2 and no Google Pay data.
 */
package app.sale.buy

import model.ClockSource
import app.transactions2.BuyParams
import app.model2.ConsumableValue
import app.model2.ActionMessage as EventData
import pl.fenteto.spo.mob.quamedex.ui.sale.buy.BuyViewModel

class PaymentByCardCoroutine(
    private val viewModel: BuyViewModel,
    private val paymentData: ClockSource,
    private val transactionData: BuyParams
) {
    suspend operator fun invoke() {
        viewModel.logRepository.log("Zakup biletu kartą, contractId: ${paymentData.contractId}", "sale")
        viewModel.statusState.postValue(ConsumableValue(EventData(BuyViewModel.BuyEvent.UPDATE_REGISTER_PRODUCT, null)))
        viewModel.registerProduct(
            2,
            null,
            paymentData,
            transactionData,
            null
        )
    }
}
