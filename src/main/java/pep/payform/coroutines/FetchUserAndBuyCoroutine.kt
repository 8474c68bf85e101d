/*
 * Starts a pay-form transaction. With no sale item, it starts one directly with amount "0".
 * Otherwise it requests the basket product and registers a settlement for each response. It then
 * starts the transaction with the returned payment-transaction id. Both requests read dialogState
 * and the first entry of options, which fetchContractWithDepends sets.
 */
package pep.payform.coroutines

import app.model2.ActionMessage
import app.model2.ConsumableValue
import app.transactions2.BuyParams
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import pl.fenteto.spo.mob.quamedex.ui.pep_pay_form.PePPayFormViewModel
import sale.model.ClockSource
import sale.repository.settlementSaleTransactionsDefault

suspend fun PePPayFormViewModel.fetchUserAndBuy(
    saleItem: ClockSource?,
    isRefresh: Boolean,
    basketParams: BuyParams?
) {
    if (saleItem == null) {
        startTransaction(
            amount = "0",
            saleItemId = "",
            payTransIndex = null,
            isRefresh = isRefresh
        )
    } else {
        // Errors from the product request go to buyByPepErrorHandler. Each emitted pair triggers
        // its own settlement call built from pair.body.
        buyRepository.productForBasketSales(
            saleItem = saleItem,
            contract = dialogState,
            option = options.firstOrNull(),
            basketParams = basketParams,
            ordSaleTransId = null
        )
            .catch(buyByPepErrorHandler(this))
            .collect { pair ->
                settlementSaleTransactionsDefault(
                    buyRepository,
                    saleItem,
                    pair.body,
                    dialogState,
                    options.firstOrNull(),
                    basketParams
                )
                    .catch {
                        // A settlement failure is published as ERROR_REGISTER_TRANSACTION wrapped
                        // in a ConsumableValue, then logged.
                        resultLiveData.value = ConsumableValue(
                            ActionMessage(
                                PePPayFormViewModel.PaymentState.ERROR_REGISTER_TRANSACTION,
                                null
                            )
                        )
                        logRepository.error("PeP settlementSaleTransactions error.", null)
                    }
                    .collect { payTransactionStatus ->
                        payTransactionStatus.body?.payTransId?.let { payTransId ->
                            selectedIndex = payTransId.toInt()
                            // Runs only when the settlement status carries a payTransId; that id
                            // is stored in selectedIndex and passed as payTransIndex.
                            startTransaction(
                                amount = basketParams?.totalPrice ?: "",
                                saleItemId = saleItem.saleItemCode ?: "",
                                payTransIndex = selectedIndex,
                                isRefresh = isRefresh
                            )
                        }
                    }
            }
    }
}
