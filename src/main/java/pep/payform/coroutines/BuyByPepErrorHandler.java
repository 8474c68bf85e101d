package pep.payform.coroutines;

import app.model2.ActionMessage;
import app.model2.ConsumableValue;

import pl.fenteto.spo.mob.quamedex.ui.pep_pay_form.PePPayFormViewModel;

@vc.e_2(
        c = "pl.fenteto.spo.mob.quamedex.ui.pep_pay_form.PePPayFormViewModel$buyByPepSecureForm$2",
        f = "PePPayFormViewModel.kt",
        l = {},
        m = "invokeSuspend")
public final class BuyByPepErrorHandler extends vc.h_2 implements ad.q_2 {
    public final PePPayFormViewModel viewModel;

    public BuyByPepErrorHandler(
            PePPayFormViewModel viewModel,
            tc.d_2<? super BuyByPepErrorHandler> completion) {
        super(3, (tc.d_2) completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object flowCollector, Object throwable, Object continuation) {
        // The flow collector and throwable are ignored; each call builds a fresh handler and runs
        // it at once.
        return new BuyByPepErrorHandler(
                this.viewModel,
                (tc.d_2) continuation)
                .invokeSuspend(pc.j_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        g6.w0_2.L(result);

        this.viewModel.resultLiveData.l(
                new ConsumableValue<ActionMessage<PePPayFormViewModel.PaymentState>>(
                        new ActionMessage<PePPayFormViewModel.PaymentState>(
                                PePPayFormViewModel.PaymentState.REGISTER_PRODUCT_ERROR,
                                null)));

        // isStarted is cleared after publishing the error, so the started flag does not stay set
        // after the failure.
        this.viewModel.isStarted = false;
        // Only a fixed message is logged; the throwable itself is not recorded.
        this.viewModel.getLogRepository().error("PeP productForBasketSales error.", null);

        return pc.j_2.a;
    }
}
