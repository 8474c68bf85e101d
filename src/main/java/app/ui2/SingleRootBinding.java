/*
 * Wraps a single ConstraintLayout as a ViewBinding with no child views; variant is stored, but
 * getRootLayout and getRoot return the same root for every value.
 */
package app.ui2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/** Single-root binders: simple ConstraintLayout layouts. */
public final class SingleRootBinding implements ViewBinding {
    public final int variant;
    public final ConstraintLayout root;

    /**
     * No null check is made: a null root is returned as is by getRoot.
     */
    public SingleRootBinding(ConstraintLayout root, int variant) {
        this.variant = variant;
        this.root = root;
    }

    public final ConstraintLayout getRootLayout() {
        switch (variant) {
            case 0:
                return root;
            default:
                return root;
        }
    }

    @Override
    public final View getRoot() {
        switch (variant) {
            case 0:
                return getRootLayout();
            default:
                return getRootLayout();
        }
    }
}
