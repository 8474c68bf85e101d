package pep.payform.status

import kotlinx.coroutines.CoroutineScope
import pl.fenteto.spo.mob.quamedex.ui.pep_pay_form.status_checker.StatusTransactionChecker
import sale.repository.BuyRepository

/**
 * Follows a pay-form payment whose result page still said PENDING, until the sale is paid or
 * fails. Polling starts as soon as the checker is built, in [scope].
 *
 * A paid sale calls onResult(true, null, saleId, false): the payment is accepted, no wallet id is
 * known here and the user did not cancel it. A sale that is not found or failed calls
 * onError(true); one still pending after the last attempt calls onError(false).
 */
class StatusChecker(
    saleId: Long,
    payTransId: Int,
    scope: CoroutineScope,
    buyRepository: BuyRepository,
    onResult: (accepted: Boolean, walletId: String?, saleId: Int, cancelByUser: Boolean) -> Unit,
    onError: (failed: Boolean) -> Unit,
) {
    init {
        StatusTransactionChecker(
            saleId,
            payTransId,
            scope,
            buyRepository,
            { id: Long, _: Int -> onResult(true, null, id.toInt(), false) },
            { _: Long, _: Int, status: StatusTransactionChecker.SaleStatus ->
                onError(status != StatusTransactionChecker.SaleStatus.PENDING)
            },
        )
    }
}
