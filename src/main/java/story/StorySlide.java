/*
 * Value pair of a slide's view and its display time, with the duration fixed at 3000 ms by the
 * constructor. equals compares the view and the duration, so two slides wrapping the same view are
 * equal.
 */
package story;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the view of a story slide and how long it is shown.
 */
public final class StorySlide {
    public final View view;
    public final long duration;

    public StorySlide(View view) {
        this.view = view;
        duration = 3000L;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StorySlide)) {
            return false;
        }
        StorySlide other = (StorySlide) obj;
        if (!Intrinsics.areEqual(view, other.view)) {
            return false;
        }
        return duration == other.duration;
    }

    @Override
    public final int hashCode() {
        int result = view.hashCode();
        // Standard 31-multiplier combination of the two fields that equals compares.
        return Long.hashCode(duration) + result * 31;
    }

    @Override
    public final String toString() {
        return "StorySlideView(view=" + view + ", duration=" + duration + ')';
    }
}
