/*
 * Gives the swipe button code typed access to the views of the swipe button layout. bind looks up
 * five children by ID and passes the root twice to the constructor, once as the root and once as
 * swipeButtonLayout. The constructor then fills three more fields with views it already holds.
 * Several public fields therefore point to the same view, so a change made through one name shows
 * through the other.
 */
package app.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.fenteto.innompa.m2go.R;

/**
 * Binding of layout/view_swipe_button: the track (swipeButtonBackground) inside its container, the
 * coloured bar that grows with the thumb (swipeColorBackground), the forward icon and the label
 * switcher. The swipe code reaches some views under a second name: the bar as swipeButtonSlider,
 * the label as swipeButtonText and the icon as swipeButtonIcon.
 */
public final class SwipeButtonBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView swipeButtonBackground;
    public final ConstraintLayout swipeButtonContainer;
    public final ImageView swipeButtonIconForward;
    public final LinearLayout swipeColorBackground;
    /**
     * Same object as the root, because bind passes the root for both parameters.
     */
    public final ConstraintLayout swipeButtonLayout;
    public final TextSwitcher textSwitcher;
    /**
     * These three fields hold the very same views as swipeColorBackground, textSwitcher and
     * swipeButtonIconForward, not separate ones.
     */
    public final LinearLayout swipeButtonSlider;
    public final TextSwitcher swipeButtonText;
    public final ImageView swipeButtonIcon;

    /**
     * Takes seven views and derives the three alias fields from them, so a caller cannot give an
     * alias a different view.
     */
    public SwipeButtonBinding(ConstraintLayout rootView, ImageView swipeButtonBackground,
            ConstraintLayout swipeButtonContainer, ImageView swipeButtonIconForward, LinearLayout swipeColorBackground,
            ConstraintLayout swipeButtonLayout, TextSwitcher textSwitcher) {
        this.rootView = rootView;
        this.swipeButtonBackground = swipeButtonBackground;
        this.swipeButtonContainer = swipeButtonContainer;
        this.swipeButtonIconForward = swipeButtonIconForward;
        this.swipeColorBackground = swipeColorBackground;
        this.swipeButtonLayout = swipeButtonLayout;
        this.textSwitcher = textSwitcher;
        this.swipeButtonSlider = swipeColorBackground;
        this.swipeButtonText = textSwitcher;
        this.swipeButtonIcon = swipeButtonIconForward;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /** The label the switcher shows now. */
    public TextView getTextView() {
        // Returns whichever child the switcher displays at the moment, so the result changes after
        // the switcher swaps views; a child that is not a TextView makes the cast fail.
        return (TextView) textSwitcher.getCurrentView();
    }

    /**
     * There is no one-argument inflate here: callers must pass a parent, and a non-null one when
     * attachToParent is true.
     */
    public static SwipeButtonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_swipe_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SwipeButtonBinding bind(View rootView) {
        int id;
        // Lookups run in a fixed order and stop at the first missing view; id always holds the ID
        // last searched, which the error message below names.
        missingId: {
            id = R.id.swipe_button_background;
            ImageView swipeButtonBackground = ViewBindings.findChildViewById(rootView, id);
            if (swipeButtonBackground == null) {
                break missingId;
            }
            id = R.id.swipe_button_container;
            ConstraintLayout swipeButtonContainer = ViewBindings.findChildViewById(rootView, id);
            if (swipeButtonContainer == null) {
                break missingId;
            }
            id = R.id.swipe_button_icon_forward;
            ImageView swipeButtonIconForward = ViewBindings.findChildViewById(rootView, id);
            if (swipeButtonIconForward == null) {
                break missingId;
            }
            id = R.id.swipe_color_background;
            LinearLayout swipeColorBackground = ViewBindings.findChildViewById(rootView, id);
            if (swipeColorBackground == null) {
                break missingId;
            }
            id = R.id.textSwitcher;
            TextSwitcher textSwitcher = ViewBindings.findChildViewById(rootView, id);
            if (textSwitcher == null) {
                break missingId;
            }
            ConstraintLayout root = (ConstraintLayout) rootView;
            return new SwipeButtonBinding(root, swipeButtonBackground, swipeButtonContainer, swipeButtonIconForward,
                    swipeColorBackground, root, textSwitcher);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
