/*
 * Hilt base for a secure bottom sheet that must be a ZoneCitiesFragment. A FragmentContextWrapper
 * over the host context is created on first need, returned from getContext and used to clone the
 * layout inflater. Both onAttach overloads create the wrapper and then inject. Injection happens
 * once, passing this fragment to generatedComponent() cast to ZoneCitiesOpener.
 */
package app.zenmezo;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui.base.SecureBottomSheet;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

public abstract class ComponentFragmentB extends SecureBottomSheet {
    public ViewComponentManager.FragmentContextWrapper contextWrapper12;
    public boolean contextFromParent;
    public boolean injected17 = false;

    /**
     * Creates the wrapper only while none exists and records, at that time, whether the
     * get-context fix is disabled; that recorded flag decides getContext's behavior after detach.
     */
    private void ensureContextWrapper12() {
        if (this.contextWrapper12 == null) {
            this.contextWrapper12 = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFromParent = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Returns null once detached, unless contextFromParent is true, in which case the earlier
     * wrapper is still handed out.
     */
    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.contextFromParent) {
            return null;
        }
        ensureContextWrapper12();
        return this.contextWrapper12;
    }

    /**
     * injected17 stops a repeat injection on re-attach; the cast throws ClassCastException if this
     * instance is not a ZoneCitiesFragment.
     */
    @Override
    public final void inject() {
        if (!this.injected17) {
            this.injected17 = true;
            ((ZoneCitiesOpener) generatedComponent()).onZoneCitiesRequested((ZoneCitiesFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean sameActivity = true;
        // The first attach has no wrapper and always passes. A later attach must come from the
        // activity the wrapper was built for, or checkState throws IllegalStateException.
        if (!(this.contextWrapper12 == null || FragmentComponentManager.findActivity(this.contextWrapper12) == activity)) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper12();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper12();
        inject();
    }

    /**
     * The inflater is cloned into a wrapped context so inflated views see this fragment's Hilt
     * context.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
