package pep.payform.coroutines;

import app.model2.ActionMessage;
import app.model2.ConsumableValue;

import pl.fenteto.spo.mob.quamedex.ui.pep_pay_form.PePPayFormViewModel;

@vc.e_2(
        c = "pl.fenteto.spo.mob.quamedex.ui.pep_pay_form.PePPayFormViewModel$tokenizeRegister$1$2$1",
        f = "PePPayFormViewModel.kt",
        l = {},
        m = "invokeSuspend")
public final class TokenizeErrorHandler extends vc.h_2 implements ad.q_2 {
    public final PePPayFormViewModel viewModel;

    public TokenizeErrorHandler(
            PePPayFormViewModel viewModel,
            tc.d_2<? super TokenizeErrorHandler> completion) {
        super(3, (tc.d_2) completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object flowCollector, Object throwable, Object continuation) {
        // The flow collector and throwable are ignored; each call builds a fresh handler and runs
        // it at once.
        return new TokenizeErrorHandler(
                this.viewModel,
                (tc.d_2) continuation)
                .invokeSuspend(pc.j_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        g6.w0_2.L(result);

        this.viewModel.resultLiveData.i(
                new ConsumableValue<ActionMessage<PePPayFormViewModel.PaymentState>>(
                        new ActionMessage<PePPayFormViewModel.PaymentState>(
                                PePPayFormViewModel.PaymentState.TOKENIZE_ERROR, null)));

        // Only a fixed message is logged, and unlike the registration error handler, isStarted is
        // left unchanged.
        this.viewModel.getLogRepository().error("PeP addCard error.", null);

        return pc.j_2.a;
    }
}
