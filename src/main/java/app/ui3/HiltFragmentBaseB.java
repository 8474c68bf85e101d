/*
 * Wires Hilt into a fragment. It creates the component manager lazily, builds a context wrapper
 * once when the fragment attaches, supplies a Hilt-aware view model factory and clones inflaters
 * into a wrapper. On the first attach the generated component, cast to StartupCallback, gets
 * onReady called at most once per instance. Both onAttach overloads call ensureContextWrapper
 * before using the component, and getContext returns null until that has happened.
 */
package app.ui3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import base.BaseFragment;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltFragmentBaseB extends BaseFragment implements GeneratedComponentManager {
    public boolean hasBaseContext;
    /**
     * Volatile so the manager assigned under the lock is fully visible to threads that read it
     * without locking.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean injected = false;

    public final void ensureContextWrapper() {
        dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
        if (fragmentContextWrapper == null) {
            fragmentContextWrapper = (dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextWrapper = fragmentContextWrapper;
            // Read only when the wrapper is created. When it is true, getContext keeps returning
            // the cached wrapper even after the super context becomes null.
            this.hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before any attach, the super context is null and the flag is false, so callers get null,
        // not a wrapper.
        if (super.getContext() == null && !this.hasBaseContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: threads that race past the outer null check still end up with
        // one shared manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the inherited default factory, which is passed as its delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
        // If a wrapper already exists, it must resolve to the activity now attaching; otherwise
        // checkState throws.
        Preconditions.checkState(fragmentContextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // Setting the flag first makes onReady run once even when both attach overloads reach this
        // block.
        if (!this.injected) {
            this.injected = true;
            ((StartupCallback) generatedComponent()).onReady();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((StartupCallback) generatedComponent()).onReady();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The clone uses a fresh wrapper built from the inflater, so inflated views can reach this
        // fragment.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
