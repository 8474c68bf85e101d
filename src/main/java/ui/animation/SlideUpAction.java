/*
 * Coroutine body that slides a view up into place over 500 ms and, when the animation ends, makes
 * it VISIBLE and calls the onEnd callback. invoke() builds a fresh instance through create() and
 * runs its body, which only starts the animation and returns Unit.
 */
package ui.animation;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

@DebugMetadata(c = "pl.fenteto.spo.mob.mod_trip_planner.domain.extenstions.ViewExtensionKt$slideUp$1", f = "ViewExtension.kt", l = {}, m = "invokeSuspend")
public final class SlideUpAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0<Unit> $onEnd;
    public final View $this_slideUp;

    public SlideUpAction(View view, Function0<Unit> function0, Continuation<? super SlideUpAction> continuation) {
        super(2, (Continuation) continuation);
        $this_slideUp = view;
        $onEnd = function0;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SlideUpAction($this_slideUp, $onEnd, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SlideUpAction) (Continuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Starts shifted down by the view's height and ends at its layout position, so a 240 px
        // view begins 240 px below; with height 0 nothing moves.
        Animation translateAnimation = new TranslateAnimation(0.0f, 0.0f, (float) $this_slideUp.getHeight(), 0.0f);
        final View view = $this_slideUp;
        final Function0<Unit> function0 = $onEnd;
        translateAnimation.setDuration(500);
        // fillAfter true keeps the final transform, which is the zero offset, so the view stays in
        // place after the animation.
        translateAnimation.setFillAfter(true);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            public final void onAnimationEnd(Animation animation) {
                // VISIBLE is applied only after the slide finishes, and onEnd runs after that.
                view.setVisibility(View.VISIBLE);
                function0.invoke();
            }

            public final void onAnimationRepeat(Animation animation) {
            }

            public final void onAnimationStart(Animation animation) {
            }
        });
        $this_slideUp.startAnimation(translateAnimation);
        return Unit.INSTANCE;
    }
}
