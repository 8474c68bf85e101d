/*
 * Sends the final transaction status through buyRepository.paymentTransactionStatus and maps the
 * outcome to one of six PaymentState values. A thrown error goes to catch, which posts an error
 * state. Each emitted item goes to collect, which posts a success state. cancelByUser and
 * isResultOk together choose which of the three variants is posted.
 */
package pep.payform.coroutines

import app.logarchive.logError
import app.model2.ActionMessage
import app.model2.ConsumableValue
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import pl.fenteto.spo.mob.lib.spoapiclient.modules.trs.pojo.PaymentTransactionStatusRequest
import pl.fenteto.spo.mob.quamedex.ui.pep_pay_form.PePPayFormViewModel
import pl.fenteto.spo.mob.quamedex.ui.pep_pay_form.PePPayFormViewModel.PaymentState

/** Sends the paid or canceled status of the transaction and reports the result. */
internal suspend fun PePPayFormViewModel.paymentStatusCoroutine(
        isResultOk: Boolean,
        walletId: String?,
        saleId: Int,
        cancelByUser: Boolean
) {
    // The status text is "Paid" or "Canceled", and the wallet id is sent only for a successful
    // result, null otherwise.
    buyRepository.paymentTransactionStatus(
        PaymentTransactionStatusRequest(
            if (isResultOk) "Paid" else "Canceled",
            saleId,
            if (isResultOk) walletId else null,
            "Ecommerc"
        )
    )
        .catch {
            // cancelByUser takes precedence over isResultOk. For example, cancelByUser true with
            // isResultOk true posts TRS_STATUS_ERROR_CANCEL_BY_USER, not TRS_STATUS_ERROR.
            resultLiveData.value =
                ConsumableValue(ActionMessage(if (cancelByUser) {
                    PaymentState.TRS_STATUS_ERROR_CANCEL_BY_USER
                } else {
                    if (isResultOk) {
                        PaymentState.TRS_STATUS_ERROR
                    } else {
                        PaymentState.TRS_STATUS_ERROR_BACK
                    }
                }, null))
            isStarted = false
            logRepository.logError("PeP paymentTransactionStatus error.")
        }
        .collect {
            // This runs once per emitted item, so several emissions would post the success state
            // several times.
            isStarted = false
            resultLiveData.value =
                ConsumableValue(ActionMessage(if (cancelByUser) {
                    PaymentState.TRS_STATUS_SUCCESS_CANCEL_BY_USER
                } else {
                    if (isResultOk) {
                        PaymentState.TRS_STATUS_SUCCESS
                    } else {
                        PaymentState.TRS_STATUS_SUCCESS_BACK
                    }
                }, null))
        }
}
