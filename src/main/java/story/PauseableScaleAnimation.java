/*
 * Horizontal fill animation that can be frozen: it scales x from 0 to 1 with y held at 1, pivoting
 * on the left edge. While frozen is set, each frame moves the start time forward so that the
 * elapsed time, and with it the fill, stays the same.
 */
package story;

import android.view.animation.ScaleAnimation;
import android.view.animation.Transformation;

import kotlin.jvm.internal.Intrinsics;

public final class PauseableScaleAnimation extends ScaleAnimation {

    public long pauseOffset;

    public boolean frozen;

    public PauseableScaleAnimation() {
        super(0.0f, 1.0f, 1.0f, 1.0f, 0, 0.0f, 1, 0.0f);
    }

    @Override
    public final boolean getTransformation(long currentTime, Transformation transformation, float scale) {
        Intrinsics.checkNotNullParameter(transformation, "outTransformation");
        // While frozen, the start time is shifted so that the elapsed time stays the same
        if (this.frozen) {
            long offset = this.pauseOffset;
            // The offset is taken on the first frozen frame. For example, if the animation is
            // frozen 1200 ms after it starts, each later frame sets the start time to now minus
            // 1200.
            if (offset == 0) {
                this.pauseOffset = currentTime - getStartTime();
            }
        }
        if (this.frozen) {
            setStartTime(currentTime - this.pauseOffset);
        }

        return super.getTransformation(currentTime, transformation, scale);
    }
}
