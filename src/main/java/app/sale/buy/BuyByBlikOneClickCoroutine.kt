/*
 * Runs a one-click purchase as two nested flows: it registers a settlement sale transaction for
 * the basket, then for each response sends a sale-by-alias request and starts a
 * StatusTransactionChecker for the returned sale id. Progress goes to viewModel.statusState as
 * ConsumableValue events in order: register transaction, register alias sale, waiting for status,
 * or an error event. Each flow's catch sits after retryWithHandler, so it only sees what that step
 * lets through. The secondary constructor only reorders its arguments into the primary one.
 */
package app.sale.buy

import androidx.lifecycle.viewModelScope
import app.transactions2.BuyParams
import app.model2.ActionMessage
import app.model2.ConsumableValue
import app.errors.retryWithHandler
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import logging.collectError
import model.ClockSource as PaymentData
import pl.fenteto.spo.mob.lib.spoapiclient.modules.epc.dmn.BlikAliasesResponseV1
import pl.fenteto.spo.mob.lib.spoapiclient.modules.epc.dmn.BlikSaleByAliasesRequestV2
import pl.fenteto.spo.mob.lib.spoapiclient.modules.epi.dmn.ProductForBasketResponseV3
import pl.fenteto.spo.mob.quamedex.ui.sale.buy.BuyViewModel
import pl.fenteto.spo.mob.quamedex.ui.sale.buy.BuyViewModel.BuyEvent
import retrofit2.Response
import pl.fenteto.spo.mob.quamedex.ui.pep_pay_form.status_checker.StatusTransactionChecker

class BuyByBlikOneClickCoroutine(
    private val viewModel: BuyViewModel,
    private val paymentData: PaymentData,
    private val repository: BuyParams,
    private val blikData: BlikAliasesResponseV1.Pair?,
) {

    /** BlikOneClickBuyer's form: the alias [pair], the offer bought and the basket's parameters. */
    constructor(
        pair: BlikAliasesResponseV1.Pair,
        contract: PaymentData,
        products: BuyParams,
        viewModel: BuyViewModel,
    ) : this(viewModel, contract, products, pair)

    /**
     * The basket body may be null; it is passed as-is to settlementSaleTransactionsDefault and to
     * productPrice. This returns once the outer flow and every inner flow it starts have completed
     * or been caught.
     */
    suspend operator fun invoke(repositoryResponse: Response<ProductForBasketResponseV3>) {
        viewModel.statusState.value = ConsumableValue(
            ActionMessage(BuyEvent.UPDATE_REGISTER_TRANSACTION, null),
        )
        // toList copies dateOptions, so later changes to the view model's options do not reach
        // this request.
        val settlementSaleTransactionFlow = viewModel.buyRepository.settlementSaleTransactionsDefault(
            paymentData,
            repositoryResponse.body(),
            viewModel.discountInfo,
            viewModel.dateOptions.toList(),
            repository,
        )
        settlementSaleTransactionFlow
            .onEach { response ->
                viewModel.statusState.value = ConsumableValue(
                    ActionMessage(BuyEvent.UPDATE_REGISTER_BLIK, null),
                )
                // The price comes from the basket body on every emission, not from the settlement
                // response.
                val price = BuyViewModel.productPrice(repositoryResponse.body())
                // A body with payTransId 42 gives the description "42"; a missing body or id gives
                // "product".
                val description = response.body()?.payTransId?.toString() ?: "product"
                // a missing link is sent as the text "null"
                val paymentLink = response.body()?.paymentLink.toString()
                val sale = BlikSaleByAliasesRequestV2.Sale(price, viewModel.saleTitle, description, paymentLink)
                val customer = BlikSaleByAliasesRequestV2.Customer("127.0.0.1")
                val email = viewModel.tokenManager.fetchEmailFromToken()
                // A null blikData still sends the request, with an empty alias key.
                val key = blikData?.key ?: ""
                val alias = BlikSaleByAliasesRequestV2.Alias(email, "UID", key)
                val request = BlikSaleByAliasesRequestV2(sale, customer, alias)

                // The inner flow is collected inside onEach, so the outer flow takes no further
                // emission until this sale and its handlers finish.
                viewModel.buyRepository.blikSaleByAlias(request)
                    .onEach { saleTransId ->

                        val payTransId = response.body()?.payTransId ?: -1

                        viewModel.statusState.value = ConsumableValue(
                            ActionMessage(BuyEvent.UPDATE_WAITING_FOR_STATUS, null),
                        )
                        // The checker gets the sale id (-1L when saleTransId is null) and the
                        // settlement payTransId. Its first callback starts the timer job with
                        // true; the second acts only for status ordinal 0, starting it with false
                        // and emitting ERROR_STATUS_NOT_FOUND.
                        StatusTransactionChecker(
                            saleTransId?.toLong() ?: -1L,
                            payTransId,
                            viewModel.viewModelScope,
                            viewModel.buyRepository,
                            { timeout, transId -> viewModel.launchTimerJob(transId, timeout, true) },
                            { timeout, transId, status ->
                                if (status.ordinal == 0) {
                                    viewModel.launchTimerJob(transId, timeout, false)
                                    viewModel.statusState.value = ConsumableValue(
                                        ActionMessage(BuyEvent.ERROR_STATUS_NOT_FOUND, null),
                                    )
                                }
                            },
                        )
                    }
                    .retryWithHandler()
                    .catch { e ->
                        collectError("blikSaleByAlias ", e, viewModel.logRepository, "sale")
                        // Reports mainTransId (-1 if absent) as cancelled, with no sale (-1L).
                        viewModel.launchTimerJob(response.body()?.mainTransId ?: -1, -1L, false)
                        // This catch consumes the alias-sale failure, so the outer catch never
                        // sees it.
                        viewModel.statusState.value = ConsumableValue(
                            ActionMessage(BuyEvent.ERROR_REGISTER_BLIK, null),
                        )
                    }
                    .collect()
            }
            .retryWithHandler()
            .catch { e ->
                RegisterTransactionErrorHandler(viewModel)(e)
            }
            .collect()
    }

    /**
     * It publishes ERROR_REGISTER_TRANSACTION before logging, so the status is already set when
     * collectError runs.
     */
    class RegisterTransactionErrorHandler(private val viewModel: BuyViewModel) {
        suspend operator fun invoke(e: Throwable) {
            viewModel.statusState.value = ConsumableValue(
                ActionMessage(BuyEvent.ERROR_REGISTER_TRANSACTION, null),
            )
            collectError("settlementSaleTransactions ", e, viewModel.logRepository, "sale")
        }
    }
}
