/*
 * Collects tokenization responses from a flow. Each emitted value, whatever it holds, posts
 * TOKENIZE_SUCCESS to the view model's resultLiveData, and emit returns Unit without suspending.
 */
package pep.payform.coroutines;

import app.model2.ActionMessage;
import app.model2.ConsumableValue;

import pl.fenteto.spo.mob.quamedex.ui.pep_pay_form.PePPayFormViewModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class TokenizeSuccessCollector<T> implements FlowCollector {
    public final PePPayFormViewModel viewModel;

    public TokenizeSuccessCollector(PePPayFormViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object response, Continuation continuation) {
        this.viewModel.resultLiveData.postValue(
                new ConsumableValue<ActionMessage<PePPayFormViewModel.PaymentState>>(
                        new ActionMessage<PePPayFormViewModel.PaymentState>(
                                PePPayFormViewModel.PaymentState.TOKENIZE_SUCCESS, null)));

        return Unit.INSTANCE;
    }
}
