package pl.fenteto.spo.mob.quamedex.ui.pep_pay_form.status_checker

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The status watch of [StatusTransactionChecker] for a sale known by its id, pay transaction id
 * and csid, for callers that want only the outcome: onSuccess is a suspending call without
 * arguments and onError gets the status alone. Polling starts as soon as the checker is built.
 */
class StatusTransactionCheckerV2(
    saleId: Int,
    payTransId: Int,
    csid: String,
    private val scope: CoroutineScope,
    buyRepository: sale.repository.BuyRepository,
    onSuccess: Function1<kotlin.coroutines.Continuation<Unit>, Any?>,
    onError: Function1<in SaleStatus, *>,
) {

    /** Why the sale did not end as paid, in the order of [StatusTransactionChecker.SaleStatus]. */
    enum class SaleStatus {
        NOT_FOUND,
        PENDING,
        ERROR
    }

    init {
        StatusTransactionChecker(
            saleId,
            payTransId,
            csid,
            scope,
            buyRepository,
            { _: Int, _: Int -> scope.launch { callSuspending(onSuccess) } },
            { status: StatusTransactionChecker.SaleStatus, _: Int, _: Int ->
                onError.invoke(SaleStatus.values()[status.ordinal])
            },
        )
    }

    private suspend fun callSuspending(onSuccess: Function1<kotlin.coroutines.Continuation<Unit>, Any?>) {
        @Suppress("UNCHECKED_CAST")
        (onSuccess as suspend () -> Unit).invoke()
    }
}
