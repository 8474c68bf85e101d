/*
 * Finishes a card sale from the card debit response and the settlement response. When the debit
 * call succeeds and its body reports success, it records the sale as paid, waits two seconds on
 * the view model's delayer, then posts TRANS_DONE. Otherwise it records the sale as failed and
 * posts ERROR_PAY_BY_CARD at once. In both cases a missing payTransId or idSale is recorded as -1.
 */
package app.sale.buy

import retrofit2.Response as ApiResponse
import app.model2.ActionMessage
import app.model2.ConsumableValue
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.DebitEmvResponse
import pl.fenteto.spo.mob.lib.spoapiclient.modules.trs.pojo.SettlementSaleTransResponseV5
import pl.fenteto.spo.mob.quamedex.ui.sale.buy.BuyViewModel
import kotlin.time.Duration.Companion.seconds

suspend fun CardSaleCoroutine(
    viewModel: BuyViewModel,
    receiver: ApiResponse<DebitEmvResponse>,
    result: ApiResponse<SettlementSaleTransResponseV5>
) {
    // Both the call's success and the body's own success flag must hold. A missing body counts as
    // failure.
    if (receiver.isSuccess() && receiver.data?.success == true) {
        viewModel.saveCardSaleResult(
            result.data?.payTransId ?: -1,
            (receiver.data?.idSale ?: -1).toLong(),
            true
        )
        // Waits before reporting the finished transaction
        viewModel.delayer.delayFor(
            2.seconds
        )
        viewModel.statusState.postValue(
            ConsumableValue(
                ActionMessage(
                    BuyViewModel.BuyEvent.TRANS_DONE,
                    null
                )
            )
        )
    } else {
        viewModel.saveCardSaleResult(
            result.data?.payTransId ?: -1,
            (receiver.data?.idSale ?: -1).toLong(),
            false
        )
        viewModel.statusState.postValue(
            ConsumableValue(
                ActionMessage(
                    BuyViewModel.BuyEvent.ERROR_PAY_BY_CARD,
                    null
                )
            )
        )
    }
}
