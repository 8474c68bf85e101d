/*
 * Coroutine body that slides a view down by its own height over 500 ms. When the animation ends,
 * the view is set to GONE, a SlideDownEndAction is launched on a new main scope, and the onEnd
 * callback runs. Each invoke() builds a fresh instance through create() and runs its body at once;
 * the body only starts the animation and returns.
 */
package ui.animation;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import kotlinx.coroutines.CoroutineScopeKt;

@DebugMetadata(c = "pl.fenteto.spo.mob.mod_trip_planner.domain.extenstions.ViewExtensionKt$slideDown$1", f = "ViewExtension.kt", l = {}, m = "invokeSuspend")
public final class SlideDownAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0<Unit> $onEnd;
    public final View $this_slideDown;

    public SlideDownAction(View view, Function0<Unit> function0, Continuation<? super SlideDownAction> continuation) {
        super(2, (Continuation) continuation);
        $this_slideDown = view;
        $onEnd = function0;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SlideDownAction($this_slideDown, $onEnd, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is used only for the cast; the body runs immediately and returns
        // Unit.
        return ((SlideDownAction) (Continuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure before the body starts.
        ResultKt.throwOnFailure(obj);
        int[] location = new int[2];
        $this_slideDown.getLocationOnScreen(location);
        // Y moves from 0 to the view's height, so a 240 px tall view ends 240 px below its layout
        // position; a height of 0 gives no movement.
        Animation translateAnimation = new TranslateAnimation(0.0f, 0.0f, 0.0f, (float) $this_slideDown.getHeight());
        final View view = $this_slideDown;
        final Function0<Unit> function0 = $onEnd;
        translateAnimation.setDuration(500);
        // The translation is not kept after the animation; the end listener hides the view
        // instead.
        translateAnimation.setFillAfter(false);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            public final void onAnimationEnd(Animation animation) {
                view.setVisibility(View.GONE);
                // Launched on Dispatchers.Main through MainScope(), so the end action is
                // dispatched rather than run inline, and function0 below is invoked before it.
                BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SlideDownEndAction(view, null));
                function0.invoke();
            }

            public final void onAnimationRepeat(Animation animation) {
            }

            public final void onAnimationStart(Animation animation) {
            }
        });
        $this_slideDown.startAnimation(translateAnimation);
        return Unit.INSTANCE;
    }
}
