package ui.animation;

import ad.a_2;
import ad.p_2;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.fragment.app.s0_2;

import app.events.w0_2;

import eventloop.e0_2;

import pc.j_2;

import app.coroutine.context.d_2;

import utils.LockedAppUtils;

import vc.e_2;
import vc.h_2;

/**
 * Runs once as a suspend body and returns as soon as the animation has started. The view is hidden
 * and onEnd is called later, from the animation listener.
 */
@e_2(c = "pl.fenteto.spo.mob.mod_trip_planner.domain.extenstions.ViewExtensionKt$slideDown$1", f = "ViewExtension.kt", l = {}, m = "invokeSuspend")
public final class SlideDownAction extends h_2 implements p_2 {
    public final a_2<j_2> $onEnd;
    public final View $this_slideDown;

    public SlideDownAction(View view, a_2<j_2> function0, d_2<? super SlideDownAction> continuation) {
        super(2, (d_2) continuation);
        $this_slideDown = view;
        $onEnd = function0;
    }

    @Override
    public final d_2<j_2> create(Object obj, d_2<?> continuation) {
        return (d_2<j_2>) (d_2) new SlideDownAction($this_slideDown, $onEnd, (d_2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SlideDownAction) create((e0_2) obj, (d_2) obj2)).invokeSuspend(j_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        w0_2.L(obj);
        int[] location = new int[2];
        $this_slideDown.getLocationOnScreen(location);
        // Moves the view from its laid-out position down by its own height. The height is read
        // now, so a view not yet measured has height 0 and does not visibly move.
        Animation translateAnimation = new TranslateAnimation(0.0f, 0.0f, 0.0f, (float) $this_slideDown.getHeight());
        final View view = $this_slideDown;
        final a_2<j_2> function0 = $onEnd;
        translateAnimation.setDuration(500);
        // Without fill-after the view jumps back to its original place when the animation ends.
        // That is why the end listener hides it before anything else.
        translateAnimation.setFillAfter(false);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            public final void onAnimationEnd(Animation animation) {
                // GONE is set before onEnd runs, so the callback always sees the view already
                // hidden.
                view.setVisibility(View.GONE);
                s0_2.s(LockedAppUtils.getScope(), null, 0, new SlideDownEndAction(view, null), 3);
                function0.j();
            }

            public final void onAnimationRepeat(Animation animation) {
            }

            public final void onAnimationStart(Animation animation) {
            }
        });
        $this_slideDown.startAnimation(translateAnimation);
        return j_2.a;
    }
}
