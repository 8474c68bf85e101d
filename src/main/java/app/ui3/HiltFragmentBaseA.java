/*
 * Adds Hilt support to a fragment: a component manager created lazily, a context wrapper built
 * once on attach, a Hilt-aware view model factory, and inflaters cloned into a wrapper. On the
 * first attach the generated component, treated as an OnDoneListener, runs onDone at most once per
 * instance. getContext returns null until an attach has called ensureContextWrapper. Both onAttach
 * overloads call it before touching the component.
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

public abstract class HiltFragmentBaseA extends BaseFragment implements GeneratedComponentManager {
    public boolean hasBaseContext;
    /**
     * Volatile so that the double-checked creation in generatedComponent hands a fully built
     * manager to other threads.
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
            // Captured only when the wrapper is first made, so later changes to the flag are not
            // seen by this fragment.
            this.hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.hasBaseContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final Object generatedComponent() {
        // The first check runs without the lock. The second check, inside the lock, stops two
        // threads that both saw null from each creating a manager.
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
        // The superclass factory is passed in as the delegate, so Hilt's factory sits in front of
        // it.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        // The base call only sets the framework's super-called flag.
        super.onAttach(activity);
        dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
        // A repeat attach passes only when the cached wrapper already leads to this same activity;
        // a different activity makes checkState throw.
        Preconditions.checkState(fragmentContextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // If both overloads run for one attach, whichever gets here first calls onDone and the
        // other skips it.
        if (!this.injected) {
            this.injected = true;
            ((OnDoneListener) generatedComponent()).onDone();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((OnDoneListener) generatedComponent()).onDone();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Each call makes a new wrapper from the inflater, so views inflated through it get a
        // context tied to this fragment.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
