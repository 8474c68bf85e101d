/*
 * Follows a Google Pay settlement by posting a waiting state, then querying sale info and reacting
 * to each result. A Right result starts the timer job with the settlement's payTransId and passes
 * the status on, while a Left marks the transaction done. Exceptions that reach catch also start
 * the timer and post ERROR_PAY_BY_CARD. The trailing collect() is what runs the flow, so the
 * function suspends until it completes.
 */
package app.sale.buy

import app.errors.simpleRetryWithHandler
import app.model2.ActionMessage
import app.model2.ConsumableValue
import app.model2.Either
import retrofit2.Response as ApiResponse
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import pl.fenteto.spo.mob.lib.spoapiclient.modules.epc.dmn.SaleResponseV1
import pl.fenteto.spo.mob.lib.spoapiclient.modules.trs.pojo.SettlementSaleTransResponseV5
import pl.fenteto.spo.mob.quamedex.ui.sale.buy.BuyViewModel

suspend fun BuyViewModel.proceedGooglePayContinuation(
    result: ApiResponse<SettlementSaleTransResponseV5>,
    response: SaleResponseV1?
) {
    statusState.setValue(
        ConsumableValue(
            ActionMessage(
                BuyViewModel.BuyEvent.UPDATE_WAITING_FOR_STATUS,
                null
            )
        )
    )

    // Missing sale response fields become -1 or "none" rather than preventing the query.
    buyRepository.saleInfoV4(
        response?.idSale ?: -1,
        response?.payTransId ?: -1,
        response?.csid ?: "none"
    )
        .onEach { event ->

            when (event) {
                is Either.Right -> {
                    val intValue =
                        result.body()?.payTransId ?: -1

                    launchTimerJob(
                        intValue,
                        (-1).toLong(),
                        false
                    )

                    handlePaymentStatus(
                        event.value
                    )
                }
                is Either.Left -> markTransactionDone()
            }
        }
        .simpleRetryWithHandler()
        .catch {
            // catch sits downstream of onEach and simpleRetryWithHandler, so it receives
            // exceptions from both that escape the retry step; -1 stands in for a missing body or
            // id.
            val intValue =
                result.body()?.payTransId ?: -1

            launchTimerJob(
                intValue,
                (-1).toLong(),
                false
            )

            statusState.setValue(
                ConsumableValue(
                    ActionMessage(
                        BuyViewModel.BuyEvent.ERROR_PAY_BY_CARD,
                        null
                    )
                )
            )
        }.collect()
}
