package ui.animation;

import ad.a_2;
import ad.p_2;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import app.events.w0_2;

import eventloop.e0_2;

import pc.j_2;

import app.coroutine.context.d_2;

import vc.e_2;
import vc.h_2;

@e_2(c = "pl.fenteto.spo.mob.mod_trip_planner.domain.extenstions.ViewExtensionKt$slideUp$1", f = "ViewExtension.kt", l = {}, m = "invokeSuspend")
public final class SlideUpAction extends h_2 implements p_2 {
    public final a_2<j_2> $onEnd;
    public final View $this_slideUp;

    public SlideUpAction(View view, a_2<j_2> function0, d_2<? super SlideUpAction> continuation) {
        super(2, (d_2) continuation);
        $this_slideUp = view;
        $onEnd = function0;
    }

    @Override
    public final d_2<j_2> create(Object obj, d_2<?> continuation) {
        return (d_2<j_2>) (d_2) new SlideUpAction($this_slideUp, $onEnd, (d_2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SlideUpAction) create((e0_2) obj, (d_2) obj2)).invokeSuspend(j_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        w0_2.L(obj);
        // The view starts one height below its place and ends at it. A 200 px tall view travels
        // from +200 to 0 over 500 ms.
        Animation translateAnimation = new TranslateAnimation(0.0f, 0.0f, (float) $this_slideUp.getHeight(), 0.0f);
        final View view = $this_slideUp;
        final a_2<j_2> function0 = $onEnd;
        translateAnimation.setDuration(500);
        // Fill-after keeps the last frame. Here the last frame is the view's own laid-out
        // position, so nothing shifts afterwards.
        translateAnimation.setFillAfter(true);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            public final void onAnimationEnd(Animation animation) {
                // The view is marked VISIBLE only once the animation has finished, and onEnd runs
                // after that.
                view.setVisibility(View.VISIBLE);
                function0.j();
            }

            public final void onAnimationRepeat(Animation animation) {
            }

            public final void onAnimationStart(Animation animation) {
            }
        });
        $this_slideUp.startAnimation(translateAnimation);
        return j_2.a;
    }
}
