package pep.payform.coroutines;

import app.model2.ActionMessage;
import app.model2.ConsumableValue;

import pl.fenteto.spo.mob.quamedex.ui.pep_pay_form.PePPayFormViewModel;

/**
 * Publishes TOKENIZE_SUCCESS for every emitted value; the response content itself is never read.
 */
public final class TokenizeSuccessCollector<T> implements nd.g_2 {
    public final PePPayFormViewModel viewModel;

    public TokenizeSuccessCollector(PePPayFormViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object response, tc.d_2 continuation) {
        this.viewModel.resultLiveData.i(
                new ConsumableValue<ActionMessage<PePPayFormViewModel.PaymentState>>(
                        new ActionMessage<PePPayFormViewModel.PaymentState>(
                                PePPayFormViewModel.PaymentState.TOKENIZE_SUCCESS, null)));

        return pc.j_2.a;
    }
}
