/*
 * Wraps a root of one of several layout types plus a single extra object, and uses variant only to
 * pick the root's type in getRoot. The root is stored as a ViewGroup and the extra as an Object,
 * so the binding carries no typed child views; payload is the same object as multiRoot.
 */
package ui.binding2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;

public final class GenericLayoutBinding implements ViewBinding {
    // Names some callers read; each holds the same object as the slot it is set from
    public final Object payload;
    // Selects which of the layouts sharing this class was bound; decides the root's type.
    public final int variant;

    public final ViewGroup rootView;

    public final Object multiRoot;

    /**
     * Variant comes first and is not checked against the root's actual type; a mismatch shows up
     * as ClassCastException in getRoot.
     */
    public GenericLayoutBinding(int variant, ViewGroup rootView, Object multiRoot) {
        this.variant = variant;
        this.rootView = rootView;
        this.multiRoot = multiRoot;

        this.payload = this.multiRoot;
    }

    public final ConstraintLayout ConstraintLayout() {
        switch (variant) {
          case 0: return (ConstraintLayout) rootView;
          case 1: return (ConstraintLayout) rootView;
          case 2: return (ConstraintLayout) rootView;
          case 3: return (ConstraintLayout) rootView;
          case 4: return (ConstraintLayout) rootView;
          case 6: return (ConstraintLayout) rootView;
          default: return (ConstraintLayout) rootView;
        }
    }

    @Override
    public final View getRoot() {
        // Variant 5 casts to MaterialCardView, 0 to 4, 6 and 7 cast to ConstraintLayout, and any
        // other value casts to LinearLayout. For example, variant 9 needs a LinearLayout root.
        switch (variant) {
          case 0: return ConstraintLayout();
          case 1: return ConstraintLayout();
          case 2: return ConstraintLayout();
          case 3: return ConstraintLayout();
          case 4: return ConstraintLayout();
          case 5: return (MaterialCardView) rootView;
          case 6: return ConstraintLayout();
          case 7: return ConstraintLayout();
          default: return (LinearLayout) rootView;
        }
    }

    /**
     * Casts for every variant, so it fails for the card root of variant 5.
     */
    public final ConstraintLayout getConstraintLayout() {
        return ConstraintLayout();
    }
}
