/*
 * Applies each countdown tick to the code screen. A tick with no time left finishes the activity;
 * any other tick shows the remaining time in titleText.
 */
package pl.fenteto.spo.mob.mod_trip_planner.ui.cico.code;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import app.logarchive.CountDown;
import ui.binding2.MainScreenBinding;
import v2.FragmentReplacer;

public final class CountdownTickListener extends Lambda implements Function1 {
    public final CodeActivity activity;
    public final MainScreenBinding binding;

    public CountdownTickListener(MainScreenBinding mainScreenBinding, CodeActivity codeActivity) {
        super(1);
        this.activity = codeActivity;
        this.binding = mainScreenBinding;
    }

    @Override
    public final Object invoke(Object obj) {
        CountDown.CountData countData = (CountDown.CountData) obj;
        Intrinsics.checkNotNullParameter(countData, "tick");
        // Zero or negative counts as expired, so a tick that overshoots the limit still closes the
        // screen.
        if (countData.leftTime <= 0L) {
            this.activity.finish();
        } else {
            MainScreenBinding mainScreenBinding = this.binding;
            // 0 is View.VISIBLE; the view is made visible on every tick, then given the formatted
            // remaining time.
            mainScreenBinding.titleText.setVisibility(0);
            mainScreenBinding.titleText.setText(formatting.FormattingKt.formatDuration(countData.leftTime));
        }
        return Unit.INSTANCE;
    }
}
