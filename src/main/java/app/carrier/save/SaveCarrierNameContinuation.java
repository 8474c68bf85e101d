package app.carrier.save;

import ad.Function2;

import eventloop.CoroutineScope;

import pc.Unit;

import pl.fenteto.innompa.module.core.ui.carrier.edit.CarrierEditViewModel;

import app.coroutine.context.Continuation;

import vc.DebugMetadata;
import vc.SuspendLambda;

/**
 * The body has no suspension point, so each run finishes in one step and returns Unit.
 */
@DebugMetadata(c = "pl.fenteto.innompa.module.core.ui.carrier.edit.CarrierEditViewModel$saveName$1", f = "CarrierEditViewModel.kt", l = {}, m = "invokeSuspend")
public final class SaveCarrierNameContinuation extends SuspendLambda implements Function2 {
    public final CarrierEditViewModel viewModel;

    public SaveCarrierNameContinuation(CarrierEditViewModel model, Continuation<? super SaveCarrierNameContinuation> completion) {
        viewModel = model;
        super(2, (Continuation) completion);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new SaveCarrierNameContinuation(viewModel, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // Each invoke builds a fresh instance through create, so no state is shared between runs.
        return ((SaveCarrierNameContinuation) (Object) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        g6.w0_2.L(result);
        // TRUE is always reported to saveResult; nothing here can report a failure.
        viewModel.saveResult.l(Boolean.TRUE);
        return Unit.a;
    }
}
