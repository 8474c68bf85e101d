/*
 * Gives the planner screen typed access to activity_planner: inflate builds the layout and bind
 * checks that the placeholder and the bottom menu exist, throwing a NullPointerException that
 * names the first missing id.
 */
package pl.fenteto.innompa.m2go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.fenteto.innompa.m2go.R;
import pl.fenteto.innompa.module.common.ui.bottom_menu.BottomMenuComponent;

/**
 * View binding of res/layout/activity_planner.xml: the placeholder the plan form fragment is put
 * in and the bottom menu under it.
 */
public final class ActivityPlannerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final FrameLayout plannerFlPlaceholder;
    @NonNull
    public final BottomMenuComponent startMenuBottomComponent;

    /**
     * Private, so bind is the only way to create an instance and both views are always non-null in
     * one.
     */
    private ActivityPlannerBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout plannerFlPlaceholder,
            @NonNull BottomMenuComponent startMenuBottomComponent) {
        this.rootView = rootView;
        this.plannerFlPlaceholder = plannerFlPlaceholder;
        this.startMenuBottomComponent = startMenuBottomComponent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPlannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching and then adds the root itself, so bind gets the layout's root
     * rather than parent; a null parent with attachToParent true fails at addView.
     */
    @NonNull
    public static ActivityPlannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_planner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPlannerBinding bind(@NonNull View rootView) {
        // id is set before each lookup and stays at the first one that fails, so the exception
        // after the ifs names it; with no start_menu_bottom_component, the placeholder is found
        // and the message names the menu.
        int id = R.id.planner_fl_placeholder;
        FrameLayout plannerFlPlaceholder = ViewBindings.findChildViewById(rootView, id);
        if (plannerFlPlaceholder != null) {
            id = R.id.start_menu_bottom_component;
            BottomMenuComponent startMenuBottomComponent = ViewBindings.findChildViewById(rootView, id);
            if (startMenuBottomComponent != null) {
                // The root must be a LinearLayout, or this cast throws a ClassCastException.
                return new ActivityPlannerBinding((LinearLayout) rootView, plannerFlPlaceholder,
                        startMenuBottomComponent);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
