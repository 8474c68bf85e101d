/*
 * Passes a bar's animation events on to its ProgressCallback. On start it shows the bar's initial
 * view and reports onBarStarted. On end it reports onBarVisibility(true) unless the bar is paused,
 * and repeats are ignored.
 */
package story;

import android.view.View;
import android.view.animation.Animation;

import kotlin.jvm.internal.Intrinsics;

public final class StoryAnimationListener implements Animation.AnimationListener {

    public final PauseableProgressBar progressBar;

    public StoryAnimationListener(PauseableProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        PauseableProgressBar pauseableProgressBar = this.progressBar;
        // A paused bar gets no end report, and a null callback is skipped in both handlers.
        if (!pauseableProgressBar.paused && pauseableProgressBar.callback != null) {
            Intrinsics.checkNotNull(pauseableProgressBar.callback);
            pauseableProgressBar.callback.onBarVisibility(true);
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        PauseableProgressBar pauseableProgressBar = this.progressBar;
        pauseableProgressBar.initView.setVisibility(View.VISIBLE);
        if (pauseableProgressBar.callback != null) {
            Intrinsics.checkNotNull(pauseableProgressBar.callback);
            pauseableProgressBar.callback.onBarStarted();
        }
    }
}
