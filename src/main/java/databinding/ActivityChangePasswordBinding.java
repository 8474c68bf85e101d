/*
 * Binds an inflated activity_change_password layout to a progress bar and a message text view
 * under a ConstraintLayout root. inflate creates the tree, attaches it only on request and hands
 * it to bind, which throws if either view is missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.fenteto.innompa.m2go.R;

/** View binding for activity_change_password.xml. */
public final class ActivityChangePasswordBinding implements ViewBinding {
    /**
     * Named root rather than rootView; getRoot returns it.
     */
    public final ConstraintLayout root;
    public final ProgressBar changePasswordPb;
    public final TextView changePasswordTvMessage;

    public ActivityChangePasswordBinding(ConstraintLayout root, ProgressBar changePasswordPb, TextView changePasswordTvMessage) {
        this.root = root;
        this.changePasswordPb = changePasswordPb;
        this.changePasswordTvMessage = changePasswordTvMessage;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ActivityChangePasswordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityChangePasswordBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached so bind receives the layout's own root; a parent, when given, only
        // supplies layout params before the optional addView.
        View root = inflater.inflate(R.layout.activity_change_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityChangePasswordBinding bind(View rootView) {
        int id;
        missingId: {
            // The progress bar is checked first, so when both views are absent the exception names
            // change_password_pb.
            id = R.id.change_password_pb;
            ProgressBar changePasswordPb = ViewBindings.findChildViewById(rootView, id);
            if (changePasswordPb == null) {
                break missingId;
            }
            id = R.id.change_password_tv_message;
            TextView changePasswordTvMessage = ViewBindings.findChildViewById(rootView, id);
            if (changePasswordTvMessage == null) {
                break missingId;
            }
            // The cast assumes the root view is a ConstraintLayout and throws ClassCastException
            // otherwise.
            return new ActivityChangePasswordBinding((ConstraintLayout) rootView, changePasswordPb, changePasswordTvMessage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
