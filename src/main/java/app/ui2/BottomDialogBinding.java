/*
 * Holds typed references to the views of the bottom dialog layout so callers avoid repeated
 * lookups. inflate creates the layout and hands it to bind. bind finds each required child by ID
 * in a fixed order, and either builds the binding or throws naming the first missing ID. The
 * fields are set once in the constructor and never change, and the root is reached only through
 * getRoot.
 */
package app.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import pl.fenteto.innompa.m2go.R;

/**
 * Binding of layout/fragment_bottom_dialog: the bottom dialog with an icon, a title, a description,
 * an OK and a cancel button, a progress bar and a time label.
 */
public final class BottomDialogBinding implements ViewBinding {
    /**
     * Private, so the root is reached only through getRoot, which returns it typed as
     * ConstraintLayout rather than a plain View.
     */
    private final ConstraintLayout rootView;
    public final Button bottomDialogBtActionCancel;
    public final Button bottomDialogBtActionOk;
    public final ImageView bottomDialogIcon;
    public final TextView bottomDialogTvDescription;
    public final TextView bottomDialogTvTitle;
    public final LinearProgressIndicator progress;
    public final TextView timeTextview;

    /**
     * Public, so a binding can also be built from views obtained elsewhere; unlike bind, it checks
     * no argument for null.
     */
    public BottomDialogBinding(ConstraintLayout rootView, Button bottomDialogBtActionCancel,
            Button bottomDialogBtActionOk, ImageView bottomDialogIcon, TextView bottomDialogTvDescription,
            TextView bottomDialogTvTitle, LinearProgressIndicator progress, TextView timeTextview) {
        this.rootView = rootView;
        this.bottomDialogBtActionCancel = bottomDialogBtActionCancel;
        this.bottomDialogBtActionOk = bottomDialogBtActionOk;
        this.bottomDialogIcon = bottomDialogIcon;
        this.bottomDialogTvDescription = bottomDialogTvDescription;
        this.bottomDialogTvTitle = bottomDialogTvTitle;
        this.progress = progress;
        this.timeTextview = timeTextview;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached.
     */
    public static BottomDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BottomDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Always inflates unattached so that root is the dialog's own view; a non-null parent
        // still supplies layout params, and attaching happens below, which needs a non-null parent
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_bottom_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BottomDialogBinding bind(View rootView) {
        int id;
        // Each lookup stores its ID in id before searching, so a break leaves id naming the view
        // that was not found; no later view is searched once one is missing.
        missingId: {
            id = R.id.bottom_dialog_bt_action_cancel;
            Button bottomDialogBtActionCancel = ViewBindings.findChildViewById(rootView, id);
            if (bottomDialogBtActionCancel == null) {
                break missingId;
            }
            id = R.id.bottom_dialog_bt_action_ok;
            Button bottomDialogBtActionOk = ViewBindings.findChildViewById(rootView, id);
            if (bottomDialogBtActionOk == null) {
                break missingId;
            }
            id = R.id.bottom_dialog_icon;
            ImageView bottomDialogIcon = ViewBindings.findChildViewById(rootView, id);
            if (bottomDialogIcon == null) {
                break missingId;
            }
            id = R.id.bottom_dialog_tv_description;
            TextView bottomDialogTvDescription = ViewBindings.findChildViewById(rootView, id);
            if (bottomDialogTvDescription == null) {
                break missingId;
            }
            id = R.id.bottom_dialog_tv_title;
            TextView bottomDialogTvTitle = ViewBindings.findChildViewById(rootView, id);
            if (bottomDialogTvTitle == null) {
                break missingId;
            }
            id = R.id.bottom_dialog_view;
            View bottomDialogView = ViewBindings.findChildViewById(rootView, id);
            if (bottomDialogView == null) {
                break missingId;
            }
            id = R.id.progress;
            LinearProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }
            id = R.id.time_textview;
            TextView timeTextview = ViewBindings.findChildViewById(rootView, id);
            if (timeTextview == null) {
                break missingId;
            }
            // The root is cast without a check, so a root that is not a ConstraintLayout throws
            // ClassCastException instead of the message below.
            return new BottomDialogBinding((ConstraintLayout) rootView, bottomDialogBtActionCancel,
                    bottomDialogBtActionOk, bottomDialogIcon, bottomDialogTvDescription,
                    bottomDialogTvTitle, progress, timeTextview);
        }
        // getResourceName gives the full resource name, such as <package>:id/progress, so the
        // exception says which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
