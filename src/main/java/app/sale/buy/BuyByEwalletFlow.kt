/*
 * Runs an e-wallet ticket purchase as a chain of stages: it reads the client account id, fetches
 * the wallet balance, checks it against the basket total, registers the basket products and then
 * settles the sale transaction. Each stage is a private class whose run is called from the onEach
 * of the previous stage's flow, so a request starts only after the one before it emits. Results
 * reach the UI as ActionMessage events wrapped in ConsumableValue and posted to statusState. Every
 * stage reads shared purchase state such as totalAmount, discountInfo and dateOptions from the
 * same BuyViewModel.
 */
package app.sale.buy

import app.claim.model.ClaimUtils
import model.ClockSource
import app.errors.simpleRetryWithHandler
import app.model2.ActionMessage
import app.model2.ConsumableValue
import retrofit2.Response as ApiResponse
import app.transactions2.BuyParams
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import pl.fenteto.spo.mob.lib.spoapiclient.modules.epi.dmn.ProductForBasketResponseV3
import pl.fenteto.spo.mob.lib.spoapiclient.modules.trs.pojo.SettlementSaleTransResponseV5
import pl.fenteto.spo.mob.quamedex.ui.sale.buy.BuyViewModel
import pl.fenteto.spo.mob.quamedex.ui.sale.buy.productForBasketSales

class BuyByEwalletFlow(
    private val viewModel: BuyViewModel,
    private val contract: ClockSource,
    private val payment: BuyParams
) {
    /**
     * Suspends until the whole chain finishes, because each stage collects its own flow inside the
     * onEach of the stage before it.
     */
    suspend fun run() {
        viewModel.logRepository.info("Zakup biletu portmonetka, contractId: ${contract.contractId}", "sale")
        val clientAccountId = viewModel.clientAccountProvider.clientAccountId()
        // Without an account id, only an error is logged and the method returns, and no status
        // event is posted on this path.
        if (clientAccountId == null) {
            viewModel.logRepository.error("buyByEwallet, clientAccountId is null", null)
            return
        }

        // The catch sits downstream of onEach, so it handles exceptions thrown by
        // WalletBalanceCheck as well as whatever simpleRetryWithHandler lets through from the
        // balance request.
        viewModel.walletRepository.getWalletBalanceAmount(clientAccountId)
            .onEach { result ->
                WalletBalanceCheck(viewModel, contract, payment).run(result)
            }
            .simpleRetryWithHandler()
            .catch { error -> WalletBalanceErrorHandler(viewModel).run(error) }
            .collect()
    }

    private class WalletBalanceCheck(
        private val viewModel: BuyViewModel,
        private val contract: ClockSource,
        private val payment: BuyParams
    ) {
        /**
         * The Int balance is widened to Double and compared with totalAmount, and only a strictly
         * smaller balance is rejected. For example, a balance of 500 against a total of 500.0
         * continues, while 499 posts ERROR_EWALLET_NO_FUNDS.
         */
        suspend fun run(result: Int) {
            if (result.toDouble() < viewModel.totalAmount) {
                viewModel.statusState.postValue(
                    ConsumableValue(ActionMessage(BuyViewModel.BuyEvent.ERROR_EWALLET_NO_FUNDS, null))
                )
                return
            }
            // dateOptions is passed as a fresh list, and each emitted basket response starts its
            // own settlement.
            viewModel.buyRepository.productForBasketSales(
                contract,
                viewModel.discountInfo,
                viewModel.dateOptions.toList(),
                payment,
                viewModel.additionalParams
            )
                .onEach { firstRequestResponse ->
                    SettlementSaleFlow(viewModel, contract, payment).run(firstRequestResponse)
                }
                .simpleRetryWithHandler()
                .catch { error -> ProductForBasketErrorHandler(viewModel).run(error) }
                .collect()
        }

        /**
         * Posts the UI event before logging, so a failure inside logError cannot stop the event
         * from being posted.
         */
        private class ProductForBasketErrorHandler(private val viewModel: BuyViewModel) {
            suspend fun run(error: Throwable) {
                viewModel.statusState.postValue(
                    ConsumableValue(ActionMessage(BuyViewModel.BuyEvent.REGISTER_PRODUCT_ERROR, null))
                )
                ClaimUtils.logError(
                    "productForBasketSales ",
                    error,
                    viewModel.logRepository,
                    "sale"
                )
            }
        }

        private class SettlementSaleFlow(
            private val viewModel: BuyViewModel,
            private val contract: ClockSource,
            private val payment: BuyParams
        ) {
            suspend fun run(firstRequestResponse: ApiResponse<ProductForBasketResponseV3>) {
                firstRequestResponse.body()?.get(0)?.saleItemId
                // The basket body may be null and is passed through unchanged. This stage has no
                // simpleRetryWithHandler, so any failure goes straight to SettlementErrorHandler.
                viewModel.buyRepository.settlementSaleTransactions(
                    contract,
                    firstRequestResponse.body(),
                    viewModel.discountInfo,
                    viewModel.dateOptions.toList(),
                    true,
                    payment
                )
                    .onEach { settlementResponse ->
                        TransactionDoneEmitter(viewModel).run(settlementResponse)
                    }
                    .catch { error -> SettlementErrorHandler(viewModel).run(error) }
                    .collect()
            }

            private class SettlementErrorHandler(private val viewModel: BuyViewModel) {
                suspend fun run(error: Throwable) {
                    viewModel.statusState.postValue(
                        ConsumableValue(ActionMessage(BuyViewModel.BuyEvent.ERROR_REGISTER_TRANSACTION, null))
                    )
                    ClaimUtils.logError(
                        "settlementSaleTransactions ",
                        error,
                        viewModel.logRepository,
                        "sale"
                    )
                }
            }

            /**
             * Runs once for each settlement response the flow emits.
             */
            private class TransactionDoneEmitter(private val viewModel: BuyViewModel) {
                suspend fun run(settlementResponse: ApiResponse<SettlementSaleTransResponseV5>) {
                    // TRANS_DONE is posted only after this wait of two seconds returns.
                    viewModel.ticketHandlerRepository.waitFor(2.toDuration(DurationUnit.SECONDS))
                    viewModel.statusState.postValue(
                        ConsumableValue(ActionMessage(BuyViewModel.BuyEvent.TRANS_DONE, null))
                    )
                }
            }
        }
    }

    /**
     * Unlike the other handlers, this one only logs with a null category and posts no status
     * event.
     */
    private class WalletBalanceErrorHandler(private val viewModel: BuyViewModel) {
        suspend fun run(error: Throwable) {
            ClaimUtils.logError(
                "getWalletBalanceAmount error: ",
                error,
                viewModel.logRepository,
                null
            )
        }
    }
}
