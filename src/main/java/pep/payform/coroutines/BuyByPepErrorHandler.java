/*
 * Handles a failure in the buy-by-PeP flow as a three-argument suspend lambda. invoke builds a
 * fresh instance for each call and runs it at once. The body sets REGISTER_PRODUCT_ERROR on the
 * view model's resultLiveData, resets isStarted to false and logs the error. Its flow collector
 * and throwable arguments are never read, and the body finishes without suspending.
 */
package pep.payform.coroutines;

import app.model2.ActionMessage;
import app.model2.ConsumableValue;

import pl.fenteto.spo.mob.quamedex.ui.pep_pay_form.PePPayFormViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

@DebugMetadata(
        c = "pl.fenteto.spo.mob.quamedex.ui.pep_pay_form.PePPayFormViewModel$buyByPepSecureForm$2",
        f = "PePPayFormViewModel.kt",
        l = {},
        m = "invokeSuspend")
public final class BuyByPepErrorHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final PePPayFormViewModel viewModel;

    public BuyByPepErrorHandler(
            PePPayFormViewModel viewModel,
            Continuation<? super BuyByPepErrorHandler> completion) {
        super(3, (Continuation) completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object flowCollector, Object throwable, Object continuation) {
        // A new instance per call gives each run its own continuation. Because the body never
        // suspends, Unit comes back directly.
        return new BuyByPepErrorHandler(
                this.viewModel,
                (Continuation) continuation)
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // invoke always passes Unit.INSTANCE, so this rethrows only when the step is resumed with
        // a failure result.
        ResultKt.throwOnFailure(result);

        // Uses setValue here, while TokenizeErrorHandler and TokenizeSuccessCollector use
        // postValue.
        this.viewModel.resultLiveData.setValue(
                new ConsumableValue<ActionMessage<PePPayFormViewModel.PaymentState>>(
                        new ActionMessage<PePPayFormViewModel.PaymentState>(
                                PePPayFormViewModel.PaymentState.REGISTER_PRODUCT_ERROR,
                                null)));

        // Resets isStarted, as StatusErrorHandler also does on both of its error paths.
        this.viewModel.isStarted = false;
        this.viewModel.getLogRepository().error("PeP productForBasketSales error.", null);

        return Unit.INSTANCE;
    }
}
