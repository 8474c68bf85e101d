/*
 * Takes a flow collector, a Throwable and a continuation, and reports the failure by calling the
 * stored listener's onError(), without handing it the Throwable.
 */
package app.mydata;

import kotlin.jvm.functions.Function3;

import kotlin.ResultKt;
import kotlinx.coroutines.flow.FlowCollector;

import pl.fenteto.innompa.module.core.ui.my_data.MyDataViewModel;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "pl.fenteto.innompa.module.core.ui.my_data.MyDataViewModel$setNotConfirmedData$3", f = "MyDataViewModel.kt", l = {}, m = "invokeSuspend")
public final class SetNotConfirmedDataErrorHandler extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final MyDataViewModel.LoadUserDataCallback listener;

    public SetNotConfirmedDataErrorHandler(MyDataViewModel.LoadUserDataCallback listener, kotlin.coroutines.Continuation<? super SetNotConfirmedDataErrorHandler> completion) {
        super(3, (kotlin.coroutines.Continuation) completion);
        this.listener = listener;
    }

    @Override
    public final Object invoke(Object flowCollector, Object throwable, Object completion) {
        FlowCollector collector = (FlowCollector) flowCollector;
        Throwable error = (Throwable) throwable;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) completion;
        // Each call builds a new instance on the given continuation and runs its body at once with
        // Unit; the Throwable is not rethrown here.
        return new SetNotConfirmedDataErrorHandler(listener, continuation).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The Unit passed by invoke is never a failure, so this check passes and onError runs.
        ResultKt.throwOnFailure(result);
        listener.onError();
        return kotlin.Unit.INSTANCE;
    }
}
