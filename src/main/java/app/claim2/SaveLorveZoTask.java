/*
 * Runs a single save of the claim form as a Kotlin suspend lambda written as a state machine.
 * invoke builds a fresh instance through create and runs invokeSuspend. The label field records
 * whether SaveDraftCoroutineKt.SaveDraftCoroutine has been called yet, so a resume after the save
 * suspends ends with Unit instead of saving a second time.
 */
package app.claim2;

import app.claim.model.ClaimRequest2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import pl.fenteto.innompa.module.core.ui.claim_dialogs.ClaimDialogViewModel;

/**
 * Coroutine body launched by the draft dialogs: stores the claim form as a draft through
 * SaveDraftCoroutine. It suspends at most once, on the DAO insert.
 */
public final class SaveLorveZoTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ClaimRequest2 request;
    public final ClaimDialogViewModel model;
    /**
     * 0 before the save starts and 1 once it has been called; any other value makes invokeSuspend
     * throw.
     */
    public int label;

    public SaveLorveZoTask(ClaimRequest2 request, ClaimDialogViewModel model, Continuation<? super SaveLorveZoTask> completion) {
        super(2, (Continuation) completion);
        this.request = request;
        this.model = model;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Each start gets its own instance with label 0 and the same request and model, so one
        // lambda can be launched more than once without sharing progress.
        return (Continuation<Unit>) (Continuation) new SaveLorveZoTask(request, model, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SaveLorveZoTask) (Continuation) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (label) {
            case 0:
                kotlin.ResultKt.throwOnFailure(result);
                // Set before the call, so that if the save suspends and later resumes,
                // invokeSuspend enters case 1 and does not call SaveDraftCoroutine again.
                label = 1;
                if (SaveDraftCoroutineKt.SaveDraftCoroutine(request, model, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // Reached on resume after suspension: result carries the save's outcome, and a
                // failure is rethrown here instead of being ignored.
                kotlin.ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
