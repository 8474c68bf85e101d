package ui.animation;

import ad.p_2;

import android.view.View;

import app.ixmenix.AppHelpers;

import app.events.w0_2;

import eventloop.e0_2;

import pc.j_2;

import app.coroutine.context.d_2;

import vc.e_2;
import vc.h_2;

@e_2(c = "pl.fenteto.spo.mob.mod_trip_planner.domain.extenstions.ViewExtensionKt$slideDown$1$1$1$onAnimationEnd$1", f = "ViewExtension.kt", l = {}, m = "invokeSuspend")
public final class SlideDownEndAction extends h_2 implements p_2 {
    public final View $this_slideDown;

    public SlideDownEndAction(View view, d_2<? super SlideDownEndAction> continuation) {
        super(2, (d_2) continuation);
        $this_slideDown = view;
    }

    @Override
    public final d_2<j_2> create(Object obj, d_2<?> continuation) {
        return (d_2<j_2>) (d_2) new SlideDownEndAction($this_slideDown, (d_2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SlideDownEndAction) create((e0_2) obj, (d_2) obj2)).invokeSuspend(j_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        w0_2.L(obj);
        // The view held here is the one that was animated, captured when the animation ended.
        AppHelpers.setVisible($this_slideDown, false);
        return j_2.a;
    }
}
