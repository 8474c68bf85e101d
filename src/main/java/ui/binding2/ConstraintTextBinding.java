/*
 * Pairs a ConstraintLayout root with one TextView. getRoot, ConstraintLayout and getLayout all
 * return layout whatever the variant, since every switch case returns the same field, including
 * the default for values past 3.
 */
package ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ConstraintTextBinding implements ViewBinding {
    public final int variant;

    public final ConstraintLayout layout;

    public final TextView textView;

    /**
     * Variant comes from the caller unchecked; any int, negative ones included, falls to a branch
     * that returns layout.
     */
    public ConstraintTextBinding(ConstraintLayout layout, TextView textView, int variant) {
        this.variant = variant;
        this.layout = layout;
        this.textView = textView;
    }

    public final ConstraintLayout ConstraintLayout() {
        switch (variant) {
          case 0: return layout;
          case 1: return layout;
          case 2: return layout;
          case 3: return layout;
          default: return layout;
        }
    }

    @Override
    public final View getRoot() {
        switch (variant) {
          case 0: return ConstraintLayout();
          case 1: return ConstraintLayout();
          case 2: return ConstraintLayout();
          case 3: return ConstraintLayout();
          default: return ConstraintLayout();
        }
    }

    /**
     * Same object as getRoot, typed as ConstraintLayout so callers need no cast.
     */
    public final ConstraintLayout getLayout() {
        return ConstraintLayout();
    }
}
