/*
 * Binds activity_stories_cico: a ConstraintLayout root with a FrameLayout, a nested
 * ConstraintLayout and an ImageView beneath it. inflate builds the layout and hands it to bind.
 * bind resolves the three children in order and throws if any is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.fenteto.innompa.m2go.R;

/** View binding for activity_stories_cico.xml. */
public final class ActivityStoriesCicoBinding implements ViewBinding {
    public final ConstraintLayout root;
    /**
     * Holds the view with ID stories_cico_fl_stories. The field name does not follow that ID, so
     * search for the ID when editing the layout.
     */
    public final FrameLayout frameLayout;
    public final ConstraintLayout storiesCicoClDown;
    public final ImageView storiesCicoIvClose;

    public ActivityStoriesCicoBinding(ConstraintLayout root, FrameLayout frameLayout, ConstraintLayout storiesCicoClDown, ImageView storiesCicoIvClose) {
        this.root = root;
        this.frameLayout = frameLayout;
        this.storiesCicoClDown = storiesCicoClDown;
        this.storiesCicoIvClose = storiesCicoIvClose;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ActivityStoriesCicoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityStoriesCicoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The call always returns the layout root, and parent is used only to build layout params.
        View root = inflater.inflate(R.layout.activity_stories_cico, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityStoriesCicoBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.stories_cico_fl_stories;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }
            id = R.id.stories_cico_cl_down;
            // Lookup is by ID, so this nested ConstraintLayout is never confused with the root
            // even though both have the same class.
            ConstraintLayout storiesCicoClDown = ViewBindings.findChildViewById(rootView, id);
            if (storiesCicoClDown == null) {
                break missingId;
            }
            id = R.id.stories_cico_iv_close;
            ImageView storiesCicoIvClose = ViewBindings.findChildViewById(rootView, id);
            if (storiesCicoIvClose == null) {
                break missingId;
            }
            // rootView is cast, not looked up. A layout whose top element is not a
            // ConstraintLayout fails here after all three children were found.
            return new ActivityStoriesCicoBinding((ConstraintLayout) rootView, frameLayout, storiesCicoClDown, storiesCicoIvClose);
        }
        // The message carries the full resource name of the first missing ID, for example one
        // ending in id/stories_cico_iv_close.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
