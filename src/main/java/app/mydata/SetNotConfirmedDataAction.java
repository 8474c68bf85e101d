/*
 * A two-argument suspend function that asks the stored view model to reload user data through the
 * stored LoadUserDataCallback and finishes with Unit. It never suspends, so the whole body runs in
 * the first invokeSuspend call.
 */
package app.mydata;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import pl.fenteto.innompa.module.core.ui.my_data.MyDataViewModel;

import okhttp3.ResponseBody;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "pl.fenteto.innompa.module.core.ui.my_data.MyDataViewModel$setNotConfirmedData$2", f = "MyDataViewModel.kt", l = {}, m = "invokeSuspend")
public final class SetNotConfirmedDataAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final MyDataViewModel model;
    public final MyDataViewModel.LoadUserDataCallback data;

    public SetNotConfirmedDataAction(kotlin.coroutines.Continuation completion,
                                     MyDataViewModel.LoadUserDataCallback data,
                                     MyDataViewModel model) {
        super(2, completion);
        this.model = model;
        this.data = data;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        MyDataViewModel model = this.model;
        // Each call gets a new instance that shares the model and callback but owns its
        // continuation and state.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new SetNotConfirmedDataAction(completion, data, model);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // The cast requires a ResponseBody or null as the first argument; the new instance then
        // runs at once with Unit as its resumed result.
        return ((SetNotConfirmedDataAction) (Object) create((ResponseBody) value, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Unit is never a failure result, so nothing is thrown when called through invoke.
        ResultKt.throwOnFailure(result);
        // Reloads user data with the received callback, then returns Unit.INSTANCE.
        model.loadUserData(data);
        return kotlin.Unit.INSTANCE;
    }
}
