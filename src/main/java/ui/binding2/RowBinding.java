/*
 * Holds a ConstraintLayout root, one ImageView and two TextViews for a row layout. kind is
 * supplied by the caller and read only in switches whose every branch returns rootLayout. The two
 * constructors differ only in whether the ImageView or the first TextView comes second, and both
 * point textOne and textTwo at labelOne and labelTwo.
 */
package ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class RowBinding implements ViewBinding {
    // Names some callers read; each holds the same object as the slot it is set from
    public final TextView textOne;
    public final TextView textTwo;
    // Layout variant this binding was created for
    public final int kind;
    public final ConstraintLayout rootLayout;
    public final ImageView imageView;
    public final TextView labelOne;
    public final TextView labelTwo;


    public final ConstraintLayout resolveRoot() {
        switch (kind) {
            case 0:
                return rootLayout;
            case 1:
                return rootLayout;
            case 2:
                return rootLayout;
            case 3:
                return rootLayout;
            case 4:
                return rootLayout;
            default:
                return rootLayout;
        }
    }

    /**
     * Java picks between the two overloads by the type of the second argument: an ImageView
     * selects this one and a TextView the other.
     */
    public RowBinding(
            ConstraintLayout rootLayout,
            ImageView imageView,
            TextView labelOne,
            TextView labelTwo,
            int kind1) {
        this.kind = kind1;
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        // Read after labelOne and labelTwo are assigned, as Java requires for final fields read
        // through this.
        this.textOne = this.labelOne;
        this.textTwo = this.labelTwo;
    }

    public RowBinding(
            ConstraintLayout rootLayout,
            TextView labelOne,
            ImageView imageView,
            TextView labelTwo,
            int kind1) {
        this.kind = kind1;
        this.rootLayout = rootLayout;
        this.labelOne = labelOne;
        this.imageView = imageView;
        this.labelTwo = labelTwo;
        this.textOne = this.labelOne;
        this.textTwo = this.labelTwo;
    }

    @Override
    public final View getRoot() {
        // Every case delegates to resolveRoot, so kind values 0 to 4 and any other value give
        // rootLayout.
        switch (kind) {
            case 0:
                return resolveRoot();
            case 1:
                return resolveRoot();
            case 2:
                return resolveRoot();
            case 3:
                return resolveRoot();
            case 4:
                return resolveRoot();
            default:
                return resolveRoot();
        }
    }
}
