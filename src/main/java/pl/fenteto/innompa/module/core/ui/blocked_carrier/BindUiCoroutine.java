/*
 * A coroutine body that logs the user out through the activity's UserManager and then launches
 * BindUiInnerCoroutine on the main dispatcher to open the login screen. It has no suspension
 * points, so one invokeSuspend call does the whole job. The inner coroutine is launched in
 * GlobalScope, so it is not tied to the activity's lifetime.
 */
package pl.fenteto.innompa.module.core.ui.blocked_carrier;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.jvm.internal.Intrinsics;

import kotlin.ResultKt;

import app.instance.UserManager;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Dispatchers;

import kotlin.Unit;

import kotlinx.coroutines.MainCoroutineDispatcher;

import kotlinx.coroutines.CoroutineDispatcher;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "pl.fenteto.innompa.module.core.ui.blocked_carrier.ZalnoTixActivity$bindUI$1$1", f = "ZalnoTixActivity.kt", l = {}, m = "invokeSuspend")
public final class BindUiCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    // Read twice: once for its userManager and once as the argument handed to the inner coroutine.
    public final ZalnoTixActivity activity;

    public BindUiCoroutine(ZalnoTixActivity zalnoTixActivity, Continuation<? super BindUiCoroutine> continuation) {
        super(2, (Continuation) continuation);
        activity = zalnoTixActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each create builds a fresh instance with the same activity, so every launch gets its own
        // coroutine state. The scope argument is not kept.
        return (Continuation<Unit>) (Continuation) new BindUiCoroutine(activity, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Casts the first argument to CoroutineScope, builds a new instance and runs its body with
        // Unit as the resume value.
        return ((BindUiCoroutine) (Object) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, before logout is attempted.
        ResultKt.throwOnFailure(obj);
        UserManager userManager = activity.userManager;
        // A null field means the manager was never set. throwUninitializedPropertyAccessException
        // always throws, naming userManager, so the throw null after it never runs.
        if (userManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userManager");
            throw null;
        }
        userManager.logout();
        GlobalScope globalScope = GlobalScope.INSTANCE;
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        MainCoroutineDispatcher main = Dispatchers.getMain();
        // launch only schedules the inner coroutine, so logout has already finished when it runs.
        // It uses the main dispatcher, and GlobalScope keeps it running even if the activity goes
        // away.
        BuildersKt.launch(globalScope, main, CoroutineStart.DEFAULT, new BindUiInnerCoroutine(activity, null));
        return Unit.INSTANCE;
    }
}
