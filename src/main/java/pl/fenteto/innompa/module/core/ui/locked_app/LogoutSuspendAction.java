/*
 * Runs the locked screen's logout as a coroutine body. It runs UserManager's clear callback, then
 * opens login. The body never suspends, so it completes in one invokeSuspend step.
 */
package pl.fenteto.innompa.module.core.ui.locked_app;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.ResultKt;

import app.login.LoginActivityArgs;

import app.instance.UserManager;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

import app.base2.ActivityIntentSource.ActivityStarter;

@DebugMetadata(c = "pl.fenteto.innompa.module.core.ui.locked_app.LockedAppActivity$bindUI$1$1", f = "LockedAppActivity.kt", l = {}, m = "invokeSuspend")
public final class LogoutSuspendAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LockedAppActivity activity;

    public LogoutSuspendAction(LockedAppActivity activity, Continuation<? super LogoutSuspendAction> completion) {
        super(2, (Continuation) completion);
        this.activity = activity;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Each run gets a fresh instance bound to the same activity, so no coroutine state is
        // shared between launches.
        return (Continuation<Unit>) (Continuation) new LogoutSuspendAction(this.activity, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Builds a new instance and starts it at once, with Unit as the resumed result.
        return ((LogoutSuspendAction) (Object) this.create(scope, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failure that was passed in as the result, before any work is done.
        ResultKt.throwOnFailure(result);
        UserManager manager = this.activity.userManager;
        if (manager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userManager");
            throw null;
        }
        // The clear callback finishes before login is started.
        manager.runClearCallback();
        ActivityStarter.start(new LoginActivityArgs(1, true), this.activity);
        return Unit.INSTANCE;
    }
}
