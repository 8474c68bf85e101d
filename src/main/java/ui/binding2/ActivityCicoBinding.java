/*
 * Binds the check-in screen layout to typed fields. inflate builds the tree and calls bind. bind
 * looks up the container and then the wifi bar, wraps the bar in its own StatusBinding, and throws
 * naming the first id it could not find.
 */
package ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.fenteto.innompa.m2go.R;

/**
 * View binding of activity_cico: the check-in screen's fragment container and its no-internet
 * bar.
 */
public final class ActivityCicoBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final FrameLayout container;
    /**
     * A nested binding over the included bar's view, built by StatusBinding.bindWifiBar rather
     * than held as a plain view.
     */
    public final StatusBinding noWifiBar;

    private ActivityCicoBinding(ConstraintLayout rootView, FrameLayout container, StatusBinding noWifiBar) {
        this.rootView = rootView;
        this.container = container;
        this.noWifiBar = noWifiBar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityCicoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityCicoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, so the parent only supplies LayoutParams; with attachToParent true
        // the parent must be non-null for addView.
        View root = inflater.inflate(R.layout.activity_cico, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityCicoBinding bind(View rootView) {
        // id holds the id last tried. If the container is missing, the message names container and
        // the wifi bar is never looked up.
        int id = R.id.container;
        FrameLayout container = ViewBindings.findChildViewById(rootView, id);
        if (container != null) {
            id = R.id.no_wifi_bar;
            View noWifiBar = ViewBindings.findChildViewById(rootView, id);
            if (noWifiBar != null) {
                StatusBinding noWifiBarBinding = StatusBinding.bindWifiBar(noWifiBar);
                // The root must be a ConstraintLayout or this cast throws ClassCastException.
                return new ActivityCicoBinding((ConstraintLayout) rootView, container, noWifiBarBinding);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
