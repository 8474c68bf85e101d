/*
 * Adapts a three-argument call into the view model's status error handling: a long, an int and a
 * SaleStatus. For the first two SaleStatus constants it resets isStarted and calls
 * launchPaymentCheck with both flags false. It then sets PEP_STATUS_ERROR or
 * PEP_STATUS_PENDING_ERROR on resultLiveData. Any other status returns Unit with no effect.
 */
package pep.payform.coroutines;

import app.model2.ActionMessage;
import app.model2.ConsumableValue;

import pl.fenteto.spo.mob.quamedex.ui.pep_pay_form.PePPayFormViewModel;

import pl.fenteto.spo.mob.quamedex.ui.pep_pay_form.status_checker.StatusTransactionChecker;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class StatusErrorHandler extends FunctionReferenceImpl implements Function3 {
    public StatusErrorHandler(PePPayFormViewModel viewModel) {
        super(3, viewModel, PePPayFormViewModel.class,
                "onStatusError",
                "onStatusError(JILpl/fenteto/spo/mob/quamedex/ui/pep_pay_form/status_checker/StatusTransactionChecker$SaleStatus;)V",
                0);
    }

    @Override
    public final Object invoke(Object sessionArg, Object transactionArg, Object statusArg) {
        final long longValue = ((Number) sessionArg).longValue();
        final int intValue = ((Number) transactionArg).intValue();
        // A null status makes status.ordinal() throw NullPointerException.
        final StatusTransactionChecker.SaleStatus status = (StatusTransactionChecker.SaleStatus) statusArg;
        PePPayFormViewModel viewModel = (PePPayFormViewModel) this.receiver;

        // The branches depend on the declaration order in SaleStatus, so reordering its constants
        // changes which message is set.
        int ordinal = status.ordinal();
        if (ordinal == 0) {
            viewModel.isStarted = false;
            // The long goes as its decimal string, so 7L becomes "7". The flags here are false and
            // false, while PaymentStatusCallback passes true and false.
            viewModel.launchPaymentCheck(
                    intValue, String.valueOf(longValue), false, false);
            viewModel.resultLiveData.setValue(
                    new ConsumableValue<ActionMessage<PePPayFormViewModel.PaymentState>>(
                            new ActionMessage<PePPayFormViewModel.PaymentState>(
                                    PePPayFormViewModel.PaymentState.PEP_STATUS_ERROR, null)));
        } else if (ordinal == 1) {
            viewModel.isStarted = false;
            viewModel.launchPaymentCheck(
                    intValue, String.valueOf(longValue), false, false);
            viewModel.resultLiveData.setValue(
                    new ConsumableValue<ActionMessage<PePPayFormViewModel.PaymentState>>(
                            new ActionMessage<PePPayFormViewModel.PaymentState>(
                                    PePPayFormViewModel.PaymentState.PEP_STATUS_PENDING_ERROR, null)));
        }
        return Unit.INSTANCE;
    }
}
