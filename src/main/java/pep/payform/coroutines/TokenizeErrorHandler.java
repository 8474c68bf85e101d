/*
 * Handles a card tokenization failure as a three-argument suspend lambda. invoke builds a fresh
 * instance and runs it right away, which posts TOKENIZE_ERROR to resultLiveData and logs the
 * error. The collector and throwable arguments are never read, and isStarted is left as it is,
 * unlike in BuyByPepErrorHandler.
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
        c = "pl.fenteto.spo.mob.quamedex.ui.pep_pay_form.PePPayFormViewModel$tokenizeRegister$1$2$1",
        f = "PePPayFormViewModel.kt",
        l = {},
        m = "invokeSuspend")
public final class TokenizeErrorHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final PePPayFormViewModel viewModel;

    public TokenizeErrorHandler(
            PePPayFormViewModel viewModel,
            Continuation<? super TokenizeErrorHandler> completion) {
        super(3, (Continuation) completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object flowCollector, Object throwable, Object continuation) {
        // A new instance per call gives each run its own continuation. Because the body never
        // suspends, Unit comes back directly.
        return new TokenizeErrorHandler(
                this.viewModel,
                (Continuation) continuation)
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // invoke always passes Unit.INSTANCE, so this throws only when the step is resumed with a
        // failure result.
        ResultKt.throwOnFailure(result);

        // Uses postValue, while BuyByPepErrorHandler uses setValue for its error.
        this.viewModel.resultLiveData.postValue(
                new ConsumableValue<ActionMessage<PePPayFormViewModel.PaymentState>>(
                        new ActionMessage<PePPayFormViewModel.PaymentState>(
                                PePPayFormViewModel.PaymentState.TOKENIZE_ERROR, null)));

        this.viewModel.getLogRepository().error("PeP addCard error.", null);

        return Unit.INSTANCE;
    }
}
