/*
 * Adds Hilt context wrapping and one-time injection to a SecureBottomSheet whose runtime class
 * must be PlannerDatePickerFragment. Both onAttach overloads build the wrapper and then call
 * inject. inject uses the generatedComponent inherited from the superclass and injects through
 * PlannerFragmentInjector.
 */
package app.planner;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui.base.SecureBottomSheet;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class HiltInjectedFragment extends SecureBottomSheet {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean disableGetContext;
    /**
     * Flipped to true before the entry point runs, which makes inject a no-op on every later call.
     */
    public boolean injected = false;

    private void ensureContextWrapper() {
        if(this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null before attach, unless disableGetContext was set by an earlier
        // ensureContextWrapper call.
        if(super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        this.ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final void inject() {
        if(!this.injected) {
            this.injected = true;
            // Requires the superclass's component to implement PlannerFragmentInjector and this
            // object to be a PlannerDatePickerFragment; either cast fails with ClassCastException
            // otherwise.
            PlannerFragmentInjector entryPoint = (PlannerFragmentInjector)generatedComponent();
            entryPoint.inject((PlannerDatePickerFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean z = true;
        // The check fails only when the fragment already has a wrapper tied to another activity,
        // which is how a retained fragment would show up.
        if(this.contextWrapper != null && FragmentComponentManager.findActivity(this.contextWrapper) != activity) {
            z = false;
        }

        dagger.hilt.internal.Preconditions.checkState(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContextWrapper();
        // inject() checks its own flag, so calling it from both onAttach(Activity) and onAttach(Context) still injects once.
        this.inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.ensureContextWrapper();
        this.inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views get the Hilt wrapper as their context, so they can reach this fragment's
        // component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}
