/*
 * Converts a payment-methods flow failure into a logged exception plus an Error state.
 */
package app.paymethod

import app.events.ErrorUtils
import app.model2.ErrorName
import app.model2.UiState
import kotlinx.coroutines.flow.FlowCollector
import pl.fenteto.spo.mob.quamedex.ui.sale.choose_method.ChoosePayMethodViewModel

class PaymentMethodsErrorCollector(
    private val viewModel: ChoosePayMethodViewModel
) {

    /**
     * Logs the exception under an id built by ErrorUtils.concat from the view model class name and
     * "blikGetAliasSOR", then emits an Error into the receiving collector.
     */
    suspend operator fun FlowCollector<UiState<PayMethodToDisplay>>.invoke(throwable: Throwable) =
        viewModel.logRepository.logException(
            errorId = ErrorUtils.concat("", viewModel.javaClass.simpleName, "blikGetAliasSOR"),
            throwable = throwable
        ).also { emit(UiState.Error(ErrorName(throwable))) }
}
