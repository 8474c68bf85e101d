/*
 * Coroutine body, run after a slide-down animation ends, that passes its view to
 * AppHelpers.setVisible with false. create() copies the captured view into a new instance, and
 * invoke() runs that instance's body immediately.
 */
package ui.animation;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import android.view.View;

import app.ixmenix.AppHelpers;

@DebugMetadata(c = "pl.fenteto.spo.mob.mod_trip_planner.domain.extenstions.ViewExtensionKt$slideDown$1$1$1$onAnimationEnd$1", f = "ViewExtension.kt", l = {}, m = "invokeSuspend")
public final class SlideDownEndAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final View $this_slideDown;

    public SlideDownEndAction(View view, Continuation<? super SlideDownEndAction> continuation) {
        super(2, (Continuation) continuation);
        $this_slideDown = view;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SlideDownEndAction($this_slideDown, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SlideDownEndAction) (Continuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure the coroutine was resumed with; otherwise the body completes in one
        // step with Unit.
        ResultKt.throwOnFailure(obj);
        // Runs after SlideDownAction has already set the view to GONE.
        AppHelpers.setVisible($this_slideDown, false);
        return Unit.INSTANCE;
    }
}
