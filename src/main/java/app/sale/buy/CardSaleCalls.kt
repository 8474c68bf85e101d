package app.sale.buy

import androidx.lifecycle.viewModelScope
import app.solbenex.TicketHandlerRepository
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import pl.fenteto.spo.mob.quamedex.ui.sale.buy.checkClearedPaymentStatus
import kotlin.time.Duration
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.DebitEmvResponse
import pl.fenteto.spo.mob.lib.spoapiclient.modules.trs.pojo.SettlementSaleTransResponseV5
import pl.fenteto.spo.mob.quamedex.ui.sale.buy.BuyViewModel
import retrofit2.Response

/*
 * The calls of the card payment (CardSaleCoroutine, BuyNowFlow) under the names they use.
 */

/** Whether the call got a 2xx answer. */
fun Response<*>.isSuccess(): Boolean = isSuccessful

/** The answer's body (null for an error answer). */
val <T> Response<T>.data: T? get() = body()

/**
 * Records the card sale's outcome with the sale server: the payment transaction [payTransId] is
 * reported paid (with the sale [saleId]) or cancelled, as launchTimerJob reports it for the other
 * payments. CardSaleCoroutine posts TRANS_DONE itself, so nothing is posted here.
 */
fun BuyViewModel.saveCardSaleResult(payTransId: Int, saleId: Long, paid: Boolean) =
    viewModelScope.launch { buyRepository.checkClearedPaymentStatus(payTransId, saleId, paid).collect() }

/** Suspends for the given time (the pause before the finished transaction is reported). */
val BuyViewModel.delayer: TicketHandlerRepository get() = ticketHandlerRepository

suspend fun TicketHandlerRepository.delayFor(duration: Duration) = waitFor(duration)

/**
 * The class form BuyNowFlow uses: the settlement [result] is kept, and [run] handles the card
 * charge's answer (see CardSaleCoroutine).
 */
class CardSaleCoroutine(
    private val viewModel: BuyViewModel,
    private val result: Response<SettlementSaleTransResponseV5>
) {
    suspend fun run(receiver: Response<DebitEmvResponse>) = CardSaleCoroutine(viewModel, receiver, result)
}

/** CardSaleErrorHandler for the settlement [result], to be run (see run) outside a flow's catch. */
fun CardSaleErrorHandler(viewModel: BuyViewModel, result: Response<SettlementSaleTransResponseV5>) =
    CardSaleErrorHandler(viewModel, result, null)

/** Runs the compiled catch block: logs the card sale error, follows the sale, posts ERROR_PAY_BY_CARD. */
suspend fun CardSaleErrorHandler.run(error: Throwable) {
    kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
        invoke(null, error, continuation)
    }
}
