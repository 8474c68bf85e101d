/*
 * Gives the trip screen typed access to activity_trip: inflate builds the layout, and bind checks
 * the close button, the countdown label and the fragment container in turn, throwing a
 * NullPointerException naming the first id that is missing.
 */
package pl.fenteto.innompa.m2go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.fenteto.innompa.m2go.R;

/**
 * View binding of res/layout/activity_trip.xml: the close button, the ticket page countdown and
 * the container the trip fragment is put in.
 */
public final class ActivityTripBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageButton cicoTripCloseBtn;
    @NonNull
    public final TextView cicoTripCountDownLabel;
    @NonNull
    public final FrameLayout container;

    /**
     * Private, so only bind builds instances, and it does so only after all three lookups succeed.
     */
    private ActivityTripBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton cicoTripCloseBtn,
            @NonNull TextView cicoTripCountDownLabel, @NonNull FrameLayout container) {
        this.rootView = rootView;
        this.cicoTripCloseBtn = cicoTripCloseBtn;
        this.cicoTripCountDownLabel = cicoTripCountDownLabel;
        this.container = container;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTripBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is added to parent by hand, because inflating with attachToParent true would return
     * parent and not the layout's root that bind expects.
     */
    @NonNull
    public static ActivityTripBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_trip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTripBinding bind(@NonNull View rootView) {
        // The nested checks leave id at the first lookup that failed; if the container is missing,
        // the button and label are found, id is R.id.container and the message names container.
        int id = R.id.cico_trip_close_btn;
        ImageButton cicoTripCloseBtn = ViewBindings.findChildViewById(rootView, id);
        if (cicoTripCloseBtn != null) {
            id = R.id.cico_trip_count_down_label;
            TextView cicoTripCountDownLabel = ViewBindings.findChildViewById(rootView, id);
            if (cicoTripCountDownLabel != null) {
                id = R.id.container;
                FrameLayout container = ViewBindings.findChildViewById(rootView, id);
                if (container != null) {
                    return new ActivityTripBinding((ConstraintLayout) rootView, cicoTripCloseBtn,
                            cicoTripCountDownLabel, container);
                }
            }
        }
        // getResourceName gives the full resource name of id, in the form package:id/entry, for
        // the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
