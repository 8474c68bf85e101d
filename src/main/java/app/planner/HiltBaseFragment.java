/*
 * Hooks a fragment into Hilt. It wraps the host context in a Hilt context wrapper, builds a
 * FragmentComponentManager lazily, and injects the concrete PlannerFragment on its first attach.
 * Both onAttach overloads call ensureContextWrapper and then run the injection, which the injected
 * flag limits to one time. getContext and onGetLayoutInflater hand out Hilt-wrapped contexts, so
 * views and view models resolve the fragment component. The wrapper is created only once a real
 * base context exists.
 */
package app.planner;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class HiltBaseFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManager {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean disableGetContext;
    /**
     * Volatile so that the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set to true before inject is called, so a second onAttach call, through either overload,
     * does not inject again.
     */
    public boolean injected = false;

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before attach there is no base context, so null is returned instead of a wrapper. The
        // exception is when an earlier attach set disableGetContext; then the existing wrapper is
        // returned.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check stops two racing threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that Hilt can build the view models this fragment requests.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        // Marks the superclass attach callback as called.
        super.onAttach(activity);
        boolean z = true;
        // Fails only when a wrapper from an earlier attach belongs to a different activity. The
        // first attach has no wrapper yet, so it always passes.
        if (!(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity)) {
            z = false;
        }
        dagger.hilt.internal.Preconditions.checkState(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            // The cast requires the runtime class to be PlannerFragment; any other subclass throws
            // ClassCastException here.
            PlannerScreenInjector component = (PlannerScreenInjector) generatedComponent();
            PlannerFragment fragment = (PlannerFragment) this;
            component.inject(fragment);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            PlannerScreenInjector component = (PlannerScreenInjector) generatedComponent();
            PlannerFragment fragment = (PlannerFragment) this;
            component.inject(fragment);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater z0 = super.onGetLayoutInflater(bundle);
        // Cloning the inflater with a Hilt wrapper context means views inflated through it resolve
        // the fragment's component.
        return z0.cloneInContext(FragmentComponentManager.createContextWrapper(z0, this));
    }
}
