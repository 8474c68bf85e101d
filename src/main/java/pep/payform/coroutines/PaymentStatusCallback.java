package pep.payform.coroutines;

import pl.fenteto.spo.mob.quamedex.ui.pep_pay_form.PePPayFormViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PaymentStatusCallback extends bd.a_2 implements Function2 {
    public PaymentStatusCallback(PePPayFormViewModel viewModel) {
        super(viewModel, PePPayFormViewModel.class);
    }

    /**
     * The transaction int goes first and the session long is turned into a string, reversing the
     * order of the incoming arguments.
     */
    @Override
    public final Object invoke(Object sessionArg, Object transactionArg) {
        final long longValue = ((Number) sessionArg).longValue();
        final int intValue = ((Number) transactionArg).intValue();
        PePPayFormViewModel viewModel = (PePPayFormViewModel) this.q;
        viewModel.launchPaymentCheck(
                intValue,
                String.valueOf(longValue),
                true,
                false);
        return Unit.INSTANCE;
    }
}
