/*
 * A coroutine body that starts the login activity from ZalnoTixActivity, passing
 * LoginActivityArgs(1, true). It has no suspension points, so invokeSuspend runs to completion in
 * one call and returns Unit.
 */
package pl.fenteto.innompa.module.core.ui.blocked_carrier;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.base2.ActivityIntentSource;

import app.login.LoginActivityArgs;

@DebugMetadata(c = "pl.fenteto.innompa.module.core.ui.blocked_carrier.ZalnoTixActivity$bindUI$1$1$1", f = "ZalnoTixActivity.kt", l = {}, m = "invokeSuspend")
public final class BindUiInnerCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ZalnoTixActivity activity;

    public BindUiInnerCoroutine(ZalnoTixActivity zalnoTixActivity, Continuation<? super BindUiInnerCoroutine> continuation) {
        super(2, (Continuation) continuation);
        activity = zalnoTixActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Returns a new instance holding the same activity for each launch, and ignores the scope
        // argument.
        return (Continuation<Unit>) (Continuation) new BindUiInnerCoroutine(activity, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Casts the scope, creates a fresh instance and runs it immediately with Unit.
        return ((BindUiInnerCoroutine) (Object) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume result is rethrown here, and in that case no activity is started.
        ResultKt.throwOnFailure(obj);
        // The activity serves as the context for the start.
        ActivityIntentSource.ActivityStarter.start(new LoginActivityArgs(1, true), this.activity);
        return Unit.INSTANCE;
    }
}
