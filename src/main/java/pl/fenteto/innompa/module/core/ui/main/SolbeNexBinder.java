/*
 * Puts a close action on the main screen's SolbeNexComponent banner: invokeSuspend reads the
 * banner from the activity's binding and gives it a SolbeNexHider. create builds a fresh copy
 * bound to the same activity and ignores obj. invoke runs that copy at once.
 */
package pl.fenteto.innompa.module.core.ui.main;

import kotlin.ResultKt;
import app.view.ViewExtensions;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import pl.fenteto.spo.mob.quamedex.ui.ticket_banner.SolbeNexComponent;

import ui.binding2.ActivityMainBinding;

/**
 * Suspend lambda with no suspension points: a single invokeSuspend call runs to the end and sets
 * SolbeNexHider as the banner's close action.
 */
@DebugMetadata(c = "pl.fenteto.innompa.module.core.ui.main.MainActivity$bindViewModel$10$1", f = "MainActivity.kt", l = {}, m = "invokeSuspend")
public final class SolbeNexBinder extends SuspendLambda implements Function2<Object, Object, Object> {

    public final MainActivity activity;

    public SolbeNexBinder(MainActivity mainActivity, Continuation<? super SolbeNexBinder> continuation) {
        super(2, (Continuation) continuation);
        this.activity = mainActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SolbeNexBinder(this.activity, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a new instance through create, so no coroutine state is shared between
        // runs.
        return ((SolbeNexBinder) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // If a failed result is passed in, its exception is rethrown here before the binding is
        // touched.
        ResultKt.throwOnFailure(obj);
        ActivityMainBinding activityMainBinding = this.activity.binding;
        if (activityMainBinding == null) {
            // This throws when binding has not yet been set, so this code must run after the
            // activity has initialized its binding.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityMainBinding = null;
        }
        SolbeNexComponent solbeNexComponent = (SolbeNexComponent) activityMainBinding.solbeNexComponent;
        // Throws NullPointerException if the binding holds no banner, before any close action is
        // set.
        Intrinsics.checkNotNullExpressionValue(solbeNexComponent, "binding.solbeNexComponent");
        ViewExtensions.setOnCloseAction(solbeNexComponent, new SolbeNexHider(this.activity));
        return Unit.INSTANCE;
    }
}
