/*
 * Runs as a coroutine state machine: label 0 marks the first run, which starts the draft removal,
 * and label 1 the resume after it suspended. create builds a fresh task for each launch, and
 * invoke creates one and runs it at once.
 */
package app.claim2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import pl.fenteto.innompa.module.core.ui.claim_dialogs.ClaimDialogViewModel;

/**
 * Coroutine body launched by the draft dialogs: removes every stored claim draft through
 * RemoveDraftCoroutine. It suspends at most once, on the DAO delete.
 */
public final class DeleteLorveZoTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ClaimDialogViewModel model;
    public int label;

    public DeleteLorveZoTask(ClaimDialogViewModel model, Continuation<? super DeleteLorveZoTask> completion) {
        // The arity of 2 matches Function2: a scope and a completion.
        super(2, (Continuation) completion);
        this.model = model;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // A new instance per call keeps label at 0 for each launch.
        return (Continuation<Unit>) (Continuation) new DeleteLorveZoTask(model, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((DeleteLorveZoTask) (Continuation) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (label) {
            case 0:
                kotlin.ResultKt.throwOnFailure(result);
                // Set before the call so that a resume after suspension lands in case 1.
                label = 1;
                if (RemoveDraftCoroutineKt.RemoveDraftCoroutine(model, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // Rethrows a failure the suspended removal resumed with.
                kotlin.ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
