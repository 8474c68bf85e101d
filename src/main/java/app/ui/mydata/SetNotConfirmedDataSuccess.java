/*
 * Success step for the same view model: a coroutine block that takes a scope and a continuation.
 * It puts a SUCCESS message with no text into the view model's result, which
 * EditPersonalDataFragment observes. invoke creates a new instance through create and runs it to
 * completion at once, since the body never suspends.
 */
package app.ui.mydata;

import app.model2.ActionMessage;
import app.model2.ConsumableValue;
import pl.fenteto.innompa.module.core.ui.fragments.my_data.EditPersonalDataFragmentViewModel;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

@DebugMetadata(c = "pl.fenteto.innompa.module.core.ui.fragments.my_data.EditPersonalDataFragmentViewModel$setNotConfirmedData$2", f = "EditPersonalDataFragmentViewModel.kt", l = {}, m = "invokeSuspend")
public final class SetNotConfirmedDataSuccess extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EditPersonalDataFragmentViewModel this$0;

    public SetNotConfirmedDataSuccess(EditPersonalDataFragmentViewModel $receiver, Continuation<? super SetNotConfirmedDataSuccess> $completion) {
        super(2, (Continuation) $completion);
        this.this$0 = $receiver;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Each run gets its own instance bound to the same view model; the value argument is
        // ignored.
        return (Continuation<Unit>) (Continuation) new SetNotConfirmedDataSuccess(this.this$0, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SetNotConfirmedDataSuccess) (Object) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Unlike SetNotConfirmedDataError, the message text here is null, so observers must tell
        // the outcomes apart by their status.
        this.this$0.result.setValue(new ConsumableValue<>(new ActionMessage<>(EditPersonalDataFragmentViewModel.OperationStatus.SUCCESS, null)));
        return Unit.INSTANCE;
    }
}
