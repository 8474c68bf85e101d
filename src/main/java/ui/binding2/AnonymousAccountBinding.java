package ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of activity_anonymous_account.xml as the anonymous-account screen's helpers read them:
 * the container that hosts the pin and consents sheets, and the progress overlay.
 */
public class AnonymousAccountBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final FragmentContainerView container;
    public final FrameLayout progress;

    public AnonymousAccountBinding(ConstraintLayout rootView, FragmentContainerView container, FrameLayout progress) {
        this.rootView = rootView;
        this.container = container;
        this.progress = progress;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
