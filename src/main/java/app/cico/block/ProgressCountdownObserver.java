/*
 * Watches the QR block countdown and is created in BlockQrCodeFragment.bindData with the full
 * span. While time remains, each tick writes the formatted remaining time into the countdown text
 * and rescales the progress bar. When time reaches zero or below, it launches
 * CountDownBlockCoroutine on the view's lifecycle scope and touches no views.
 */
package app.cico.block;

import android.widget.ProgressBar;
import android.widget.TextView;


import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import app.logarchive.CountDown;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Unit;

import ui.binding2.MultiStateBinding;

import v2.FragmentReplacer;

public final class ProgressCountdownObserver extends Lambda implements Function1 {
    public final BlockQrCodeFragment $owner;
    /**
     * Full span in the timer's unit, equal to the remaining-time argument times 1000. It is the
     * divisor when progress is scaled.
     */
    public final long $totalTimeMillis;

    public ProgressCountdownObserver(BlockQrCodeFragment fragment, long totalTimeMillis) {
        super(1);
        this.$owner = fragment;
        this.$totalTimeMillis = totalTimeMillis;
    }

    @Override
    public final Object invoke(Object o) {
        CountDown.CountData it = (CountDown.CountData) o;
        Intrinsics.checkNotNullParameter(it, "it");
        // Zero or a negative value both count as finished.
        if (it.leftTime <= 0L) {
            // Countdown finished: leave the blocked state
            new CountDownBlockCoroutine(this.$owner).launch(LifecycleOwnerKt.getLifecycleScope(this.$owner.getViewLifecycleOwner()));
            return Unit.INSTANCE;
        }
        MultiStateBinding binding = this.$owner.binding;
        Intrinsics.checkNotNull(binding);
        ((TextView) binding.footerView).setText(formatting.FormattingKt.formatDuration(it.leftTime));
        MultiStateBinding binding2 = this.$owner.binding;
        Intrinsics.checkNotNull(binding2);
        ProgressBar progressBar = (ProgressBar) binding2.contentCard;
        long leftTime = it.leftTime;
        long totalTime = this.$totalTimeMillis;
        MultiStateBinding binding3 = this.$owner.binding;
        Intrinsics.checkNotNull(binding3);
        // Computed in long so that leftTime times max cannot overflow int. With leftTime 15000,
        // max 60 and total 30000, the result is 15000*60/30000 = 30. The true argument animates
        // the change.
        progressBar.setProgress((int) ((leftTime * ((ProgressBar) binding3.contentCard).getMax()) / totalTime), true);
        return Unit.INSTANCE;
    }
}
