/*
 * Error handler shaped as a flow catch block: it takes the collector, the caught throwable and a
 * continuation. Each call builds a fresh instance holding the throwable and runs it straight
 * through. It logs a fixed error line and puts an ERROR message with the exception's text into the
 * view model's result, which EditPersonalDataFragment observes.
 */
package app.ui.mydata;

import app.model2.ActionMessage;
import app.model2.ConsumableValue;
import pl.fenteto.innompa.module.core.ui.fragments.my_data.EditPersonalDataFragmentViewModel;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.jvm.functions.Function3;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

@DebugMetadata(c = "pl.fenteto.innompa.module.core.ui.fragments.my_data.EditPersonalDataFragmentViewModel$setNotConfirmedData$3", f = "EditPersonalDataFragmentViewModel.kt", l = {}, m = "invokeSuspend")
public final class SetNotConfirmedDataError extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    // The caught throwable; invoke stores it here before invokeSuspend reads it.
    public Throwable L$0;
    public final EditPersonalDataFragmentViewModel this$0;

    public SetNotConfirmedDataError(EditPersonalDataFragmentViewModel $receiver, Continuation<? super SetNotConfirmedDataError> $completion) {
        super(3, (Continuation) $completion);
        this.this$0 = $receiver;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        FlowCollector collector = (FlowCollector) p1;
        Throwable throwable = (Throwable) p2;
        Continuation continuation = (Continuation) p3;
        // A new instance per call keeps each throwable apart from other invocations.
        SetNotConfirmedDataError setNotConfirmedDataError = new SetNotConfirmedDataError(this.this$0, continuation);
        setNotConfirmedDataError.L$0 = throwable;
        return setNotConfirmedDataError.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if resumed with a failure. With no suspension point, the body finishes in one
        // pass.
        ResultKt.throwOnFailure(obj);
        Throwable error = this.L$0;
        // Only the fixed text and className are logged; the throwable's message goes into the
        // result instead.
        this.this$0.getLogRepository().error("setNotConfirmedData error", this.this$0.className);
        // String.valueOf turns a null exception message into "null", so the ERROR message text is
        // never null.
        this.this$0.result.setValue(new ConsumableValue<>(new ActionMessage<>(EditPersonalDataFragmentViewModel.OperationStatus.ERROR, String.valueOf(error.getMessage()))));
        return Unit.INSTANCE;
    }
}
