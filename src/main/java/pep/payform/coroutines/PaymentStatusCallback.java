/*
 * Adapts a two-argument call into the view model's launchPaymentCheck. The first argument is read
 * as a long and passed as its decimal string, the second is read as an int, and the two flags are
 * fixed to true and false.
 */
package pep.payform.coroutines;

import pl.fenteto.spo.mob.quamedex.ui.pep_pay_form.PePPayFormViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.AdaptedFunctionReference;

public final class PaymentStatusCallback extends AdaptedFunctionReference implements Function2 {
    public PaymentStatusCallback(PePPayFormViewModel viewModel) {
        super(2, viewModel, PePPayFormViewModel.class, "launchPaymentCheck", "launchPaymentCheck(ILjava/lang/String;ZZ)V", 0);
    }

    @Override
    public final Object invoke(Object sessionArg, Object transactionArg) {
        // Any Number is accepted, and 42L becomes "42". A null or non-Number argument throws here.
        final long longValue = ((Number) sessionArg).longValue();
        final int intValue = ((Number) transactionArg).intValue();
        PePPayFormViewModel viewModel = (PePPayFormViewModel) this.receiver;
        viewModel.launchPaymentCheck(
                intValue,
                String.valueOf(longValue),
                true,
                false);
        return Unit.INSTANCE;
    }
}
