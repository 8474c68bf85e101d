/*
 * Pairs a ConstraintLayout root with one FrameLayout child, tagged by a caller-supplied
 * layoutVariant. Both getRoot and asConstraintLayout return the stored root for every variant, so
 * the number only records which layout the pair came from.
 */
package ui.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

// Binding shared by several layouts; layoutVariant tells which layout it holds.
public final class FrameBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final int layoutVariant;
    public final FrameLayout contentFrame;

    /**
     * Nothing is validated; both views are kept exactly as passed.
     */
    public FrameBinding(ConstraintLayout rootLayout, FrameLayout contentFrame, int layoutVariant) {
        this.layoutVariant = layoutVariant;
        this.rootLayout = rootLayout;
        this.contentFrame = contentFrame;
    }

    @Override
    public final View getRoot() {
        switch (layoutVariant) {
            case 0: return asConstraintLayout();
            case 1: return asConstraintLayout();
            default: return asConstraintLayout();
        }
    }

    public final ConstraintLayout asConstraintLayout() {
        switch (layoutVariant) {
            case 0: return rootLayout;
            case 1: return rootLayout;
            default: return rootLayout;
        }
    }
}
