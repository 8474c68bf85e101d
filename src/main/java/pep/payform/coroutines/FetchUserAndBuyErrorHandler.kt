/*
 * Handles a failed wallet top-up by setting an ERROR_REGISTER_TRANSACTION message on the result
 * LiveData and logging it. The collector and throwable are ignored and nothing is emitted, so the
 * flow ends quietly.
 */
package pep.payform.coroutines

import app.logarchive.logError
import kotlinx.coroutines.flow.FlowCollector

import pl.fenteto.spo.mob.quamedex.ui.pep_pay_form.PePPayFormViewModel

import app.model2.ActionMessage
import app.model2.ConsumableValue

class FetchUserAndBuyErrorHandler(
    private val viewModel: PePPayFormViewModel
) {
    suspend operator fun invoke(flowCollector: FlowCollector<*>, throwable: Throwable) {
        viewModel.resultLiveData.setValue(ConsumableValue(ActionMessage(PePPayFormViewModel.PaymentState.ERROR_REGISTER_TRANSACTION, null)))
        viewModel.logRepository.logError("PeP addAmountToWallet error.", null)
    }
}
