/*
 * Handles a failed hash request by logging it and posting an ERROR_PREPARE_HASH message to the
 * result LiveData. Because postValue is used, it can run off the main thread.
 */
package pep.payform.coroutines

import app.logarchive.logError
import kotlinx.coroutines.flow.FlowCollector

import pl.fenteto.spo.mob.quamedex.ui.pep_pay_form.PePPayFormViewModel

import app.model2.ActionMessage
import app.model2.ConsumableValue

class ObtainPaymentLinkErrorHandler(
    private val viewModel: PePPayFormViewModel
) {
    suspend operator fun invoke(flowCollector: FlowCollector<*>, throwable: Throwable) {
        viewModel.logRepository.logError("PeP obtainHash error.", null)
        viewModel.resultLiveData.postValue(ConsumableValue(ActionMessage(PePPayFormViewModel.PaymentState.ERROR_PREPARE_HASH, null)))
    }
}
