/*
 * Holds the views of a row with a label, an icon and a button under a ConstraintLayout root, so
 * callers reach them through final fields instead of lookups. Which of the two constructors built
 * the object is recorded in layoutVariant, and getRoot returns the same root whatever that number
 * is.
 */
package ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

// Binding shared by several layouts; layoutVariant tells which layout it holds.
public final class ButtonRowBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final int layoutVariant;
    public final TextView labelView;
    public final ImageView iconView;
    public final MaterialButton actionButton;

    /**
     * The icon-before-button argument order selects this overload and marks variant 1.
     */
    public ButtonRowBinding(ConstraintLayout rootLayout,
                            TextView labelView,
                            ImageView iconView,
                            MaterialButton actionButton) {
        this.layoutVariant = 1;
        this.rootLayout = rootLayout;
        this.labelView = labelView;
        this.iconView = iconView;
        this.actionButton = actionButton;
    }

    /**
     * The button-before-icon order selects this overload and marks variant 0; the stored fields
     * are the same in both.
     */
    public ButtonRowBinding(ConstraintLayout rootLayout,
                            TextView labelView,
                            MaterialButton actionButton,
                            ImageView iconView) {
        this.layoutVariant = 0;
        this.rootLayout = rootLayout;
        this.labelView = labelView;
        this.actionButton = actionButton;
        this.iconView = iconView;
    }

    @Override
    public final View getRoot() {
        switch (layoutVariant) {
            case 0: return asConstraintLayout();
            default: return asConstraintLayout();
        }
    }

    public final ConstraintLayout asConstraintLayout() {
        switch (layoutVariant) {
            case 0: return rootLayout;
            default: return rootLayout;
        }
    }
}
