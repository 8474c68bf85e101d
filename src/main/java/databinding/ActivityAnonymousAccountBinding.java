/*
 * Binds an inflated activity_anonymous_account layout. inflate builds the view tree and hands it
 * to bind, which finds the fragment container and the progress frame by id. bind then passes both
 * views, with the root, up to AnonymousAccountBinding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBindings;
import pl.fenteto.innompa.m2go.R;
import ui.binding2.AnonymousAccountBinding;

/**
 * View binding for activity_anonymous_account.xml. The fragment container is also exposed as
 * {@code container} through {@link AnonymousAccountBinding}, the type the screen's helpers read.
 */
public final class ActivityAnonymousAccountBinding extends AnonymousAccountBinding {
    /**
     * Kept here as well as passed to the superclass, so code holding this concrete type reaches
     * the container under its layout name.
     */
    public final FragmentContainerView fragmentContainerView;

    public ActivityAnonymousAccountBinding(ConstraintLayout rootView, FragmentContainerView fragmentContainerView, FrameLayout progress) {
        super(rootView, fragmentContainerView, progress);
        this.fragmentContainerView = fragmentContainerView;
    }

    public static ActivityAnonymousAccountBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityAnonymousAccountBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is never attached during inflation; with attachToParent true it is added to
        // parent afterwards, so parent must not be null then.
        View root = inflater.inflate(R.layout.activity_anonymous_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityAnonymousAccountBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.fragment_container_view;
            FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainerView == null) {
                break missingId;
            }
            // The progress frame gets no field of its own here; it is only passed to the
            // superclass constructor.
            id = R.id.progress;
            FrameLayout progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }
            return new ActivityAnonymousAccountBinding((ConstraintLayout) rootView, fragmentContainerView, progress);
        }
        // Reached only through a break; id still holds the lookup that failed, so the message
        // names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
