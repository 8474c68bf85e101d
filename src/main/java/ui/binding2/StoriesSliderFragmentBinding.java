/*
 * Binds the stories slider layout: inflate inflates it detached, adds it to the parent on request,
 * and passes the root to bind. bind looks up left_side, right_side, skip_button and
 * view_placeholder in that order and throws naming the first missing one; when all four exist it
 * builds the binding with kind 8. The constructor maps each layout view to a field of another name
 * (leftSide to switchOne, rightSide to documentText, skipButton to versionText, viewPlaceholder to
 * contentView), so code reading the fields must use those names.
 */
package ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.fenteto.innompa.m2go.R;

/**
 * Binding of stories_slider_fragment: the left and right halves take the taps that go back and
 * forward (switchOne, documentText), versionText is the skip button and contentView the place the
 * current story is shown in. The fields carry the names StoriesSliderFragment reads them by.
 */
public final class StoriesSliderFragmentBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final LinearLayout switchOne;
    public final LinearLayout documentText;
    public final Button versionText;
    public final FrameLayout contentView;
    /** The layout variant the fragment builds the binding for (8, the stories slider). */
    public final int kind;

    /**
     * Public and unchecked: it accepts any kind value and null views, unlike bind, which always
     * passes 8 and only views it found.
     */
    public StoriesSliderFragmentBinding(ConstraintLayout rootView, LinearLayout leftSide,
            LinearLayout rightSide, Button skipButton, FrameLayout viewPlaceholder, int kind) {
        this.rootView = rootView;
        this.switchOne = leftSide;
        this.documentText = rightSide;
        this.versionText = skipButton;
        this.contentView = viewPlaceholder;
        this.kind = kind;
    }

    /**
     * Returns the same root object as getRoot.
     */
    public ConstraintLayout resolveRoot() {
        return rootView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static StoriesSliderFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static StoriesSliderFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached so bind receives the layout root rather than the parent; a true
        // attachToParent then needs a non-null parent.
        View root = inflater.inflate(R.layout.stories_slider_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static StoriesSliderFragmentBinding bind(View rootView) {
        // id follows the lookup in progress, so on failure the throw names that ID; for example,
        // with skip_button absent, view_placeholder is never searched and the message names
        // skip_button.
        int id = R.id.left_side;
        LinearLayout leftSide = ViewBindings.findChildViewById(rootView, id);
        if (leftSide != null) {
            id = R.id.right_side;
            LinearLayout rightSide = ViewBindings.findChildViewById(rootView, id);
            if (rightSide != null) {
                id = R.id.skip_button;
                Button skipButton = ViewBindings.findChildViewById(rootView, id);
                if (skipButton != null) {
                    id = R.id.view_placeholder;
                    FrameLayout viewPlaceholder = ViewBindings.findChildViewById(rootView, id);
                    if (viewPlaceholder != null) {
                        // The root must be a ConstraintLayout, or this cast throws
                        // ClassCastException after all four lookups succeed.
                        return new StoriesSliderFragmentBinding((ConstraintLayout) rootView, leftSide,
                                rightSide, skipButton, viewPlaceholder, 8);
                    }
                }
            }
        }
        // Reached only when one of the four lookups returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
