/*
 * Animation end listener whose action depends on type: 0 hides the view of a PagingController, and
 * any other value starts a following AnimationStep. target must match type, since it is cast to
 * the class for that case and a mismatch throws ClassCastException.
 */
package app.myaccount;

import android.view.View;

import app.animation.AnimationController;
import app.animation.AnimationStep;
import app.extensions.ViewExtensions;
import app.paging.PagingController;

public final class MyAccountRunnable implements AnimationController.EndListener {
    public final int type;
    public final Object target;

    public MyAccountRunnable(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onAnimationEnd() {
        switch (type) {
            case 0: {
                PagingController controller = (PagingController) target;
                ViewExtensions.setVisible((View) controller.view, false);
                return;
            }
            default: {
                // Starts the next animation once the current one has finished.
                AnimationStep nextAnimation = (AnimationStep) target;
                nextAnimation.start();
                return;
            }
        }
    }
}
