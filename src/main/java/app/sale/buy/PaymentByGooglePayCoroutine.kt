/*
 * Starts a Google Pay ticket purchase. It logs the contract id, posts an UPDATE_REGISTER_PRODUCT
 * event, and then has the view model register the product.
 */
package app.sale.buy

import model.ClockSource
import com.google.android.gms.wallet.PaymentData
import app.transactions2.BuyParams
import app.model2.ConsumableValue
import app.model2.ActionMessage as EventData
import pl.fenteto.spo.mob.quamedex.ui.sale.buy.BuyViewModel

class PaymentByGooglePayCoroutine(
    private val viewModel: BuyViewModel,
    private val paymentData: ClockSource,
    private val transactionData: BuyParams,
    private val googlePayData: PaymentData
) {
    suspend operator fun invoke() {
        viewModel.logRepository.log("Zakup biletu GooglePay, contractId: ${paymentData.contractId}", "sale")
        viewModel.statusState.postValue(ConsumableValue(EventData(BuyViewModel.BuyEvent.UPDATE_REGISTER_PRODUCT, null)))
        // Unlike the card path, this passes code 3 and hands over the wallet payment data as the
        // last argument.
        viewModel.registerProduct(
            3,
            null,
            paymentData,
            transactionData,
            googlePayData
        )
    }
}
