/*
 * Touch handler for the story slider: mode 0 steps back on a quick tap, and any other mode fills
 * the current bar. In both modes a press records the time and pauses the story through the
 * fragment. A release or cancel unpauses the current bar and unfreezes its animation, and a
 * release within defaultDuration of the press counts as a tap. It reads and writes the fragment's
 * currentIndex, progressBars, stories, activeView and lastTouchTime, so these must be set up
 * before touches arrive; every event is consumed.
 */
package story;

import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class StoryTouchListener implements View.OnTouchListener {

    /**
     * 0 selects the step-back handling; every other value takes the default branch.
     */
    public final int mode;

    public final StoriesSliderFragment fragment;

    public StoryTouchListener(StoriesSliderFragment storyFragment, int mode) {
        this.mode = mode;
        this.fragment = storyFragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.mode) {
            case 0: {
                StoriesSliderFragment fragment = this.fragment;
                int defaultIndex = StoriesSliderFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Action 0 is a press, 1 a release and 3 a cancel; other actions change nothing but
                // are still consumed.
                int action = motionEvent.getAction();
                if (action != 0) {
                    if (action == 1 || action == MotionEvent.ACTION_CANCEL) {
                        // On release or cancel the current bar and its animation resume; a negative
                        // index means no bar is active.
                        if (fragment.currentIndex >= 0) {
                            // progressBars holds one PauseableProgressBar per slide index, so
                            // currentIndex must be a valid position in it.
                            PauseableProgressBar progressBar = (PauseableProgressBar) fragment.progressBars.get(fragment.currentIndex);
                            progressBar.paused = false;
                            PauseableScaleAnimation pauseableScaleAnimation = progressBar.animation;
                            Intrinsics.checkNotNull(pauseableScaleAnimation);
                            pauseableScaleAnimation.frozen = false;
                        }
                        // A tap is a release no more than defaultDuration ms after the press. For
                        // example, with defaultDuration 500, a press at 10000 and a release at
                        // 10400 gives 400, which is a tap. Without a stamped press, lastTouchTime
                        // is 0 and the difference is the whole clock time.
                        if (action == 1 && System.currentTimeMillis() - fragment.lastTouchTime <= fragment.defaultDuration) {
                            int index = fragment.currentIndex;
                            // True for any index of 0 or more, so only a negative index skips the
                            // step back.
                            if (index == 0 || index - 1 >= 0) {
                                ArrayList progressBars = fragment.progressBars;
                                // The first slide has nothing before it, so its bar is only
                                // emptied and the slide stays.
                                if (index == 0) {
                                    ((PauseableProgressBar) progressBars.get(index)).setShown(false);
                                } else {
                                    PauseableProgressBar current = (PauseableProgressBar) progressBars.get(index);
                                    // The current bar is emptied by hand rather than through
                                    // setShown, so its callback is not told. Its listener is
                                    // removed before cancel so that the end handler does not
                                    // report the bar as filled.
                                    current.maxView.setVisibility(View.GONE);
                                    Animation currentAnimation = current.animation;
                                    if (currentAnimation != null) {
                                        currentAnimation.setAnimationListener(null);
                                        Animation animationToCancel = current.animation;
                                        Intrinsics.checkNotNull(animationToCancel);
                                        animationToCancel.cancel();
                                    }
                                    // Steps back one slide: from index 2, the index becomes 1, bar
                                    // 1 is emptied through setShown, and slide 1's view replaces
                                    // the active view.
                                    int previousIndex = fragment.currentIndex - 1;
                                    fragment.currentIndex = previousIndex;
                                    ((PauseableProgressBar) fragment.progressBars.get(previousIndex)).setShown(false);
                                    // Null stories, or a null slide at the new index, leave the
                                    // shown view unchanged.
                                    List<StorySlide> list = fragment.stories;
                                    if (list != null) {
                                        StorySlide storySlide = list.get(fragment.currentIndex);
                                        if (storySlide != null) {
                                            View activeView = fragment.activeView;
                                            if (activeView != null) {
                                                fragment.swapActiveView(activeView, storySlide.view);
                                            } else {
                                                // A missing activeView ends in an exception that
                                                // names the property.
                                                Intrinsics.throwUninitializedPropertyAccessException("activeView");
                                                throw null;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Cleared after every release or cancel so that a later release without a
                        // fresh press is not taken as a tap.
                        fragment.lastTouchTime = 0L;
                    }
                } else {
                    // Records the press time for the tap test on release, then pauses the story.
                    fragment.lastTouchTime = System.currentTimeMillis();
                    fragment.pauseStory();
                }
                return true;
            }
            default: {
                StoriesSliderFragment fragment = this.fragment;
                int defaultIndex = StoriesSliderFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                int action = motionEvent.getAction();
                if (action != 0) {
                    if (action == 1 || action == MotionEvent.ACTION_CANCEL) {
                        if (fragment.currentIndex >= 0) {
                            PauseableProgressBar progressBar = (PauseableProgressBar) fragment.progressBars.get(fragment.currentIndex);
                            progressBar.paused = false;
                            PauseableScaleAnimation pauseableScaleAnimation = progressBar.animation;
                            Intrinsics.checkNotNull(pauseableScaleAnimation);
                            pauseableScaleAnimation.frozen = false;
                        }
                        // This uses < where mode 0 uses <=, so a release exactly defaultDuration
                        // ms after the press counts as a tap only in mode 0.
                        if (action == 1 && System.currentTimeMillis() - fragment.lastTouchTime < fragment.defaultDuration) {
                            int index = fragment.currentIndex;
                            // setShown(true) fills the bar, cancels its animation and, when an
                            // animation is set, reports onBarVisibility(true).
                            if (index >= 0) {
                                ((PauseableProgressBar) fragment.progressBars.get(index)).setShown(true);
                            }
                        }
                        fragment.lastTouchTime = 0L;
                    }
                } else {
                    fragment.lastTouchTime = System.currentTimeMillis();
                    fragment.pauseStory();
                }
                return true;
            }
        }
    }
}
