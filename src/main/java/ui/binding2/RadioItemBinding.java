/*
 * Shares one class across variants 0 to 8. It stores a group and two parts, and picks the root by
 * variant: getRoot sends variants 0, 4 and 5 to getLinearRoot, which casts group to LinearLayout,
 * and every other variant to getConstraintRoot. The generic constructor takes the variant from the
 * caller, while the typed constructor fixes variant 2.
 */
package ui.binding2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.radiobutton.MaterialRadioButton;

import androidx.viewbinding.ViewBinding;

public final class RadioItemBinding implements ViewBinding {
    // Names some callers read; each holds the same object as the slot it is set from
    public final Object firstView;
    public final Object itemsView;
    public final Object secondView;
    public final ViewGroup container;
    // Tells which of the layouts sharing this class the instance holds
    public final int variant;
    public final ViewGroup group;
    public final Object firstPart;
    public final Object secondPart;

    /**
     * The caller must pass a group whose type matches the variant: a LinearLayout for variants 0,
     * 4 and 5, and a ConstraintLayout for the rest except variant 2, whose root comes from
     * firstPart. Otherwise the cast in getRoot throws ClassCastException.
     */
    public RadioItemBinding(ViewGroup group, Object firstPart, Object secondPart, int variant) {
        this.variant = variant;
        this.group = group;
        this.firstPart = firstPart;
        this.secondPart = secondPart;
        this.firstView = this.firstPart;
        this.itemsView = this.firstPart;
        this.secondView = this.secondPart;
        this.container = this.group;
    }

    /**
     * Builds variant 2, which keeps the ConstraintLayout root in firstPart and a LinearLayout in
     * group, so getRoot returns firstPart and getLinearRoot returns group.
     */
    public RadioItemBinding(ConstraintLayout firstPart, MaterialRadioButton secondPart, LinearLayout group) {
        variant = 2;
        this.firstPart = firstPart;
        this.secondPart = secondPart;
        this.group = group;
        this.firstView = this.firstPart;
        this.itemsView = this.firstPart;
        this.secondView = this.secondPart;
        this.container = this.group;
    }

    public final LinearLayout getLinearRoot() {
        switch (variant) {
            case 0:
                return (LinearLayout) group;
            case 4:
                return (LinearLayout) group;
            default:
                return (LinearLayout) group;
        }
    }

    /**
     * Only variant 2 reads firstPart; every other branch, including the default, casts group.
     */
    public final ConstraintLayout getConstraintRoot() {
        switch (variant) {
            case 1:
                return (ConstraintLayout) group;
            case 2:
                return (ConstraintLayout) firstPart;
            case 3:
                return (ConstraintLayout) group;
            case 6:
                return (ConstraintLayout) group;
            case 7:
                return (ConstraintLayout) group;
            case 8:
                return (ConstraintLayout) group;
            default:
                return (ConstraintLayout) group;
        }
    }

    @Override
    public final View getRoot() {
        switch (variant) {
            case 0:
                return getLinearRoot();
            case 1:
                return getConstraintRoot();
            case 2:
                return getConstraintRoot();
            case 3:
                return getConstraintRoot();
            case 4:
                return getLinearRoot();
            case 5:
                return getLinearRoot();
            case 6:
                return getConstraintRoot();
            case 7:
                return getConstraintRoot();
            case 8:
                return getConstraintRoot();
            default:
                return getConstraintRoot();
        }
    }

    /**
     * getLinearLayout and getConstraintLayout call the variant-based root methods, so on a variant
     * 2 instance getConstraintLayout returns firstPart.
     */
    public final LinearLayout getLinearLayout() {
        return getLinearRoot();
    }

    public final ConstraintLayout getConstraintLayout() {
        return getConstraintRoot();
    }
}
