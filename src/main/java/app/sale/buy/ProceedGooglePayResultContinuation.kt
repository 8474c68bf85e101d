/*
 * Routes a sale-info result. Right starts the timer job with the settlement's payTransId, or -1,
 * and hands the value to handlePaymentStatus; Left marks the transaction done.
 */
package app.sale.buy

import app.model2.Either
import retrofit2.Response as ApiResponse
import pl.fenteto.spo.mob.lib.spoapiclient.modules.trs.pojo.SettlementSaleTransResponseV5
import pl.fenteto.spo.mob.quamedex.ui.sale.buy.BuyViewModel

private suspend fun <T : Any> BuyViewModel.proceedGooglePayResultContinuation(
    result: ApiResponse<SettlementSaleTransResponseV5>,
    event: Either<Boolean, T>
) {
    when (event) {
        is Either.Right -> {
            val intValue =
                result.body()?.payTransId ?: -1

            launchTimerJob(intValue, (-1).toLong(), false)

            // A value that is not a SaleStatus reaches handlePaymentStatus as null.
            handlePaymentStatus(
                event.value as? pl.fenteto.spo.mob.quamedex.ui.pep_pay_form.status_checker.StatusTransactionChecker.SaleStatus
            )
        }
        is Either.Left -> markTransactionDone()
    }
}
