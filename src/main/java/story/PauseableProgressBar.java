/*
 * One story progress bar: a frame inflated from a layout with an initial view, a fill view and a
 * back view, each of which can be given a drawable. A PauseableScaleAnimation kept in animation
 * drives the fill. StoryAnimationListener reads callback and paused to report start and end, and
 * StoryTouchListener clears paused and the animation's frozen flag on release. setShown settles
 * the bar as filled or empty; when an animation is set, it detaches and cancels it and tells the
 * callback.
 */
package story;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import kotlin.jvm.internal.Intrinsics;

import pl.fenteto.innompa.m2go.R;

public final class PauseableProgressBar extends FrameLayout {

    public View initView;

    /**
     * The filled part, shown or hidden by setShown and hidden directly by StoryTouchListener when
     * it steps back.
     */
    public View maxView;

    public PauseableScaleAnimation animation;

    public ProgressCallback callback;

    /**
     * While true, StoryAnimationListener's end handler skips the callback; StoryTouchListener
     * resets it to false on release.
     */
    public boolean paused;

    /**
     * Kept so that setShown can reapply the fill drawable each time the bar is shown.
     */
    public final Integer maxDrawable;

    public long duration;

    public PauseableProgressBar(Context context, long duration, Integer initDrawable, Integer maxDrawable, Integer backDrawable) {
        super(context, null, 0);
        this.maxDrawable = maxDrawable;
        // A zero duration falls back to 5000 ms; any other value, including a negative one, is
        // kept as given.
        this.duration = duration == 0 ? 5000L : duration;
        LayoutInflater.from(context).inflate(R.layout.pauseable_progress_bar, this);
        View initProgress = findViewById(R.id.init_progress);
        Intrinsics.checkNotNullExpressionValue(initProgress, "findViewById(R.id.init_progress)");
        this.initView = initProgress;
        // A null drawable id leaves the layout's own background in place.
        if (initDrawable != null) {
            initProgress.setBackground(context.getDrawable(initDrawable.intValue()));
        }
        View maxProgress = findViewById(R.id.max_progress);
        Intrinsics.checkNotNullExpressionValue(maxProgress, "findViewById(R.id.max_progress)");
        this.maxView = maxProgress;
        if (maxDrawable != null) {
            maxProgress.setBackground(context.getDrawable(maxDrawable.intValue()));
        }
        // The back view is looked up only when a drawable is given for it.
        if (backDrawable != null) {
            View backProgress = findViewById(R.id.back_progress);
            Intrinsics.checkNotNullExpressionValue(backProgress, "findViewById(R.id.back_progress)");
            backProgress.setBackground(context.getDrawable(backDrawable.intValue()));
        }
    }

    /**
     * Shows or hides the filled part of the bar and stops its running animation.
     *
     * @param shown whether the bar is shown as filled
     */
    public final void setShown(boolean shown) {
        if (shown) {
            if (this.maxDrawable != null) {
                this.maxView.setBackground(getContext().getDrawable(this.maxDrawable.intValue()));
            }
        }
        this.maxView.setVisibility(shown ? View.VISIBLE : View.GONE);
        PauseableScaleAnimation pauseableScaleAnimation = this.animation;
        if (pauseableScaleAnimation != null) {
            Intrinsics.checkNotNull(pauseableScaleAnimation);
            // The listener is removed before cancel because cancelling fires the end handler,
            // which would report the bar as filled even when it is being hidden; the callback is
            // told here instead.
            pauseableScaleAnimation.setAnimationListener(null);
            PauseableScaleAnimation pauseableScaleAnimation2 = this.animation;
            Intrinsics.checkNotNull(pauseableScaleAnimation2);
            pauseableScaleAnimation2.cancel();
            ProgressCallback progressCallback = this.callback;
            if (progressCallback != null) {
                Intrinsics.checkNotNull(progressCallback);
                progressCallback.onBarVisibility(shown);
            }
        }
    }

    /**
     * Set callback that will be called after progress bar state will change
     */
    public final void setCallback(ProgressCallback callback) {
        // A null callback is rejected with an exception.
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.callback = callback;
    }
}
