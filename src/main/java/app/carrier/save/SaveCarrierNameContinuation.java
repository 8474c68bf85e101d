/*
 * Coroutine body that marks the carrier name as saved by setting the view model's saveResult live
 * value to true, then returns Unit without suspending. create builds a fresh copy bound to the
 * same view model, and invoke chains create with invokeSuspend, so each launch runs on its own
 * instance.
 */
package app.carrier.save;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import pl.fenteto.innompa.module.core.ui.carrier.edit.CarrierEditViewModel;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "pl.fenteto.innompa.module.core.ui.carrier.edit.CarrierEditViewModel$saveName$1", f = "CarrierEditViewModel.kt", l = {}, m = "invokeSuspend")
public final class SaveCarrierNameContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CarrierEditViewModel viewModel;

    public SaveCarrierNameContinuation(CarrierEditViewModel model, Continuation<? super SaveCarrierNameContinuation> completion) {
        // Arity 2 matches the Function2 shape of scope plus continuation.
        super(2, (Continuation) completion);
        viewModel = model;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new SaveCarrierNameContinuation(viewModel, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((SaveCarrierNameContinuation) (Object) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result is rethrown before any state changes, so saveResult is set only on a
        // normal start.
        kotlin.ResultKt.throwOnFailure(result);
        viewModel.saveResult.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
