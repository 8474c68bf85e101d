/*
 * Settles a sale for a basket response the caller already has, then continues with the payment
 * path that mode selects. run posts UPDATE_REGISTER_TRANSACTION, starts
 * settlementSaleTransactionsDefault, and passes each settlement result to BuyNowPaymentFlow, which
 * branches on the ordinal of mode. Ordinals 0 and 2 hand off to BuyViewModel helpers. Ordinal 1
 * charges the wallet and continues in CardSaleCoroutine or CardSaleErrorHandler. Exceptions from
 * settlement or from the payment stage that get past simpleRetryWithHandler end in
 * BuyNowErrorHandler.
 */
package app.sale.buy

import model.ClockSource
import app.errors.simpleRetryWithHandler
import app.model2.ActionMessage
import app.model2.ConsumableValue
import retrofit2.Response as ApiResponse
import app.transactions2.BuyParams
import app.util.EnumOrdinals
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import pl.fenteto.spo.mob.lib.spoapiclient.modules.epi.dmn.ProductForBasketResponseV3
import pl.fenteto.spo.mob.lib.spoapiclient.modules.trs.pojo.SettlementSaleTransResponseV5
import pl.fenteto.spo.mob.quamedex.ui.sale.buy.BuyViewModel

/**
 * Only the ordinal 0 branch reads code, and only the ordinal 2 branch reads request, so each may
 * be null when the other path is used.
 */
class BuyNowFlow(
    private val request: com.google.android.gms.wallet.PaymentData?,
    private val code: String?,
    private val contract: ClockSource,
    private val payment: BuyParams,
    private val mode: Int,
    private val viewModel: BuyViewModel
) {
    /**
     * The basket body in response is used twice: first for settlement, and later to sum sale
     * prices when a card is charged.
     */
    suspend fun run(response: ApiResponse<ProductForBasketResponseV3>) {
        viewModel.statusState.postValue(
            ConsumableValue(ActionMessage(BuyViewModel.BuyEvent.UPDATE_REGISTER_TRANSACTION, null))
        )
            viewModel.buyRepository.settlementSaleTransactionsDefault(
                contract,
                response.body(),
                viewModel.discountInfo,
                viewModel.dateOptions.toList(),
                payment
            )
            .onEach { result ->
                BuyNowPaymentFlow(mode, viewModel, code, response, payment, request)
                    .run(result)
            }
            .simpleRetryWithHandler()
            .catch { error -> BuyNowErrorHandler(viewModel).run(error) }
            .collect()
    }

    private class BuyNowPaymentFlow(
        private val mode: Int,
        private val viewModel: BuyViewModel,
        private val code: String?,
        private val response: ApiResponse<ProductForBasketResponseV3>,
        private val payment: BuyParams,
        private val request: com.google.android.gms.wallet.PaymentData?,
    ) {
        /**
         * If the ordinal is anything other than 0, 1 or 2, nothing happens and no event is posted.
         */
        suspend fun run(result: ApiResponse<SettlementSaleTransResponseV5>) {
            // mode is an unboxed enum value; branch on its ordinal
            when (EnumOrdinals.ordinal(mode)) {
                // A null code is replaced by an empty string before the handoff.
                0 -> {
                    BuyViewModel.registerBlikTransaction(
                        viewModel,
                        code ?: "",
                        response,
                        result
                    )
                }

                1 -> {
                    // user pays by payment card
                    val clientAccountId = viewModel.userAccountRepository.fetchClientAccountId()!!
                    viewModel.statusState.postValue(
                        ConsumableValue(ActionMessage(BuyViewModel.BuyEvent.UPDATE_PAY_BY_CARD, null))
                    )
                    // The pay transaction id comes from the settlement body and the amount from
                    // the basket body. A missing id or card id falls back to a default value
                    // instead of throwing.
                    viewModel.buyRepository.chargeWallet(
                        result.body()?.payTransId?.toString() ?: "",
                        payment.emvCardId ?: -1,
                        BuyViewModel.sumSalePrices(response.body()),
                        clientAccountId
                    )
                        .onEach { chargeWalletResult ->
                            CardSaleCoroutine(viewModel, result)
                                .run(chargeWalletResult)
                        }
                        .simpleRetryWithHandler()
                        .catch { error ->
                            CardSaleErrorHandler(
                                viewModel,
                                result
                            ).run(error)
                        }.collect()
                }

                // Only this branch forwards the Google Pay PaymentData held in request.
                2 -> {
                    BuyViewModel.registerPayByCard(
                        viewModel,
                        response,
                        result,
                        request
                    )
                }
            }
        }
    }

    /**
     * Logs only a fixed message and does not pass the Throwable, so the cause of the error is not
     * recorded here.
     */
    private class BuyNowErrorHandler(private val viewModel: BuyViewModel) {
        suspend fun run(error: Throwable) {
            viewModel.statusState.postValue(
                ConsumableValue(ActionMessage(BuyViewModel.BuyEvent.ERROR_REGISTER_TRANSACTION, null))
            )
            viewModel.logRepository.error(
                "settlementSaleTransactions error",
                "sale"
            )
        }
    }
}
