/*
 * Binds a ConstraintLayout root that holds a FrameLayout, an inner ConstraintLayout and an
 * ImageView. The three constructors take the same four views in different orders, and Java picks
 * one by the static types of the arguments, so the argument order alone sets variant to 0, 1 or 2.
 * contentLayout always points to innerLayout, and every root accessor returns multiRoot.
 */
package ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ConstraintImageBinding implements ViewBinding {
    // Names some callers read; each holds the same object as the slot it is set from
    public final ConstraintLayout contentLayout;
    public final int variant;

    public final ConstraintLayout multiRoot;

    public final FrameLayout frameLayout;

    public final ConstraintLayout innerLayout;

    public final ImageView imageView;

    /**
     * The order frame, inner layout, image gives variant 0. Reordering the arguments to image,
     * inner, frame or to inner, frame, image selects the variant 2 or variant 1 constructor
     * instead, with no error.
     */
    public ConstraintImageBinding(ConstraintLayout multiRoot, FrameLayout frameLayout, ConstraintLayout innerLayout,
            ImageView imageView) {
        this.variant = 0;
        this.multiRoot = multiRoot;
        this.frameLayout = frameLayout;
        this.innerLayout = innerLayout;
        this.imageView = imageView;
        this.contentLayout = this.innerLayout;
    }

    public ConstraintImageBinding(ConstraintLayout multiRoot, ImageView imageView, ConstraintLayout innerLayout,
            FrameLayout frameLayout) {
        this.variant = 2;
        this.multiRoot = multiRoot;
        this.imageView = imageView;
        this.innerLayout = innerLayout;
        this.frameLayout = frameLayout;

        this.contentLayout = this.innerLayout;
    }

    public ConstraintImageBinding(ConstraintLayout multiRoot, ConstraintLayout innerLayout, FrameLayout frameLayout,
            ImageView imageView) {
        this.variant = 1;
        this.multiRoot = multiRoot;
        this.innerLayout = innerLayout;
        this.frameLayout = frameLayout;
        this.imageView = imageView;

        this.contentLayout = this.innerLayout;
    }

    /**
     * The switch gives one result for every variant, so variant only records which constructor
     * ran.
     */
    public final ConstraintLayout ConstraintLayout() {
        switch (variant) {
          case 0: return multiRoot;
          case 1: return multiRoot;
          default: return multiRoot;
        }
    }

    @Override
    public final View getRoot() {
        switch (variant) {
          case 0: return ConstraintLayout();
          case 1: return ConstraintLayout();
          default: return ConstraintLayout();
        }
    }

    public final ConstraintLayout getLayout() {
        return ConstraintLayout();
    }
}
