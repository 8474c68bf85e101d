/*
 * Handles each refund response in a fixed order. It waits two seconds through safeDelay, then
 * reads the tickets state once. It refreshes active tickets only when asked, then posts
 * REFUND_DONE and a balanceChanged flag. Last, it fetches the wallet balance for the client
 * account. None of these steps depend on the emitted response's contents.
 */
package app.productreturn

import app.logarchive.logError
import android.util.Log
import retrofit2.Response as ApiResponse
import app.model2.ActionMessage
import app.model2.ConsumableValue
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import pl.fenteto.spo.mob.lib.spoapiclient.modules.trs.pojo.SettlementSaleTransResponseV5
import pl.fenteto.spo.mob.quamedex.ui.product_return.ProductReturnViewModel
import app.transactions2.TicketsState

/**
 * Collects the refund result: refreshes the tickets if requested, reports the refund and reloads the wallet balance.
 */
class RefundResultCollector(
    private val viewModel: ProductReturnViewModel,
    private val refreshAfterRefund: Boolean
) : FlowCollector<ApiResponse<SettlementSaleTransResponseV5>?> {

    override suspend fun emit(result: ApiResponse<SettlementSaleTransResponseV5>?) {
        handleRefundResult(result)
    }

    private suspend fun handleRefundResult(result: ApiResponse<SettlementSaleTransResponseV5>?) {
        // Everything below, including the REFUND_DONE event, is delayed by this two-second wait.
        viewModel.ticketHandlerRepository.safeDelay(2.toDuration(DurationUnit.SECONDS))
        // first() takes the current state and stops collecting, so later ticket state changes do
        // not re-run this block.
        val ticketsState = viewModel.ticketsRepository.ticketsState.first()
        // Both conditions are needed; with refreshAfterRefund false, active tickets are not
        // refreshed.
        if (ticketsState is TicketsState.ActiveState && refreshAfterRefund) {
            //ticket state is active and refund refresh is true
            Log.d("TICKET_BANNER", "fetching data after refund")
            viewModel.ticketsRepository.tryGetActiveTickets()
        }
        // These two events are posted before the account check, so they go out even when the
        // account id is null.
        viewModel.resultEvent.setValue(ConsumableValue(ActionMessage(ProductReturnViewModel.ResultType.REFUND_DONE, null)))
        viewModel.busManager.balanceChanged.setValue(ConsumableValue(true))
        val clientAccountId = viewModel.userManager.getClientAccountId()
        if (clientAccountId == null) {
            viewModel.logRepository.logError("refundAction, clientAccountId is null", null)
            return
        }
        // catch logs and swallows a failure. The bare collect() only runs the flow, and emitted
        // values are not used here.
        viewModel.walletRepository.getWalletBalanceAmount(clientAccountId).catch {
            viewModel.logRepository.logError("getWalletBalanceAmount error", null)
        }.collect()
    }

}
