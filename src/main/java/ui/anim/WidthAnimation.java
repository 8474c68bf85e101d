/*
 * Animates a view's layout width from its width at construction to a target width, rewriting the
 * layout params on each frame.
 */
package ui.anim;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.FrameLayout;

public final class WidthAnimation extends Animation {
    public View view;
    public int targetWidth;
    public final int startWidth;

    /**
     * startWidth is read here, so a view that has not been laid out yet starts from width 0.
     */
    public WidthAnimation(FrameLayout view, int targetWidth) {
        this.view = view;
        this.targetWidth = targetWidth;
        this.startWidth = view.getWidth();
    }

    @Override
    public final void applyTransformation(float interpolatedTime, Transformation t) {
        // Linear blend by interpolated time: from 100 to 300 at time 0.5 gives 100 + 200 * 0.5 =
        // 200, and the int cast drops fractions.
        int newWidth = (int) (startWidth + (targetWidth - startWidth) * interpolatedTime);
        view.getLayoutParams().width = newWidth;
        view.requestLayout();
    }

    @Override
    public final void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
    }

    @Override
    public final boolean willChangeBounds() {
        return true;
    }
}
