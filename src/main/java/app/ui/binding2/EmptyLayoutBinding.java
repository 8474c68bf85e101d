/*
 * Wraps an inflated layout for view binding by exposing only its root ConstraintLayout.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/* Binding that keeps only its root layout; the other views are accepted but not stored */
public final class EmptyLayoutBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    /**
     * No statement reads the eleven child-view parameters, so a caller that needs one must keep
     * its own reference or find it under rootView.
     */
    public EmptyLayoutBinding(ConstraintLayout rootView,
                              ConstraintLayout headerSection,
                              ConstraintLayout contentSection,
                              ImageView topBorder,
                              TextView titleText,
                              TextView timesHeader,
                              TextView startTimeText,
                              TextView endTimeText,
                              TextView okButton,
                              TextView messageText,
                              TextView dateText,
                              TextView infoText) {
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        // Returns the exact ConstraintLayout given to the constructor, not a child view.
        return rootView;
    }
}
