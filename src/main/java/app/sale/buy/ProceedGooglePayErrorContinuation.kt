/*
 * Handles a failed Google Pay step by starting the timer job with the settlement's payTransId, or
 * -1 when the body or id is missing, and then posting ERROR_PAY_BY_CARD.
 */
package app.sale.buy

import app.model2.ActionMessage
import app.model2.ConsumableValue
import retrofit2.Response as ApiResponse
import pl.fenteto.spo.mob.lib.spoapiclient.modules.trs.pojo.SettlementSaleTransResponseV5
import pl.fenteto.spo.mob.quamedex.ui.sale.buy.BuyViewModel

private suspend fun BuyViewModel.proceedGooglePayErrorContinuation(
    result: ApiResponse<SettlementSaleTransResponseV5>
) {
    val intValue =
        result.body()?.payTransId ?: -1

    // The timer is started before the error event is posted.
    launchTimerJob(intValue, (-1).toLong(), false)

    statusState.setValue(
        ConsumableValue(
            ActionMessage(
                BuyViewModel.BuyEvent.ERROR_PAY_BY_CARD,
                null
            )
        )
    )
}
