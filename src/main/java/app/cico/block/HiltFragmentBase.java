/*
 * Connects BlockCicoNoFundsFragment to Hilt. Attaching creates a context wrapper around the host
 * context and then, once only, injects through CicoFragmentInjector using a lazily built, shared
 * component manager. getContext and onGetLayoutInflater return or use that wrapper, and view
 * models come from Hilt's fragment factory wrapped around the default one.
 */
package app.cico.block;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.fragment.FragmentContextFix;
import base.BaseFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltFragmentBase extends BaseFragment implements GeneratedComponentManager {
    /**
     * Volatile so a manager published by another thread is seen fully built by the unsynchronized
     * check.
     */
    public volatile FragmentComponentManager componentManager;
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean parentContextFlag;
    public final Object componentLock = new Object();
    /**
     * Guards injection: whichever onAttach overload runs first injects, and the other returns
     * early.
     */
    public boolean injected = false;

    public final void initContextWrapper() {
        // The wrapper is created once and kept across later attaches.
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.parentContextFlag = FragmentContextFix.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
        // Fails when a wrapper from an earlier attach resolves to a different activity, which
        // happens if the fragment outlives its host.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (this.injected) {
            return;
        }
        // Only a BlockCicoNoFundsFragment subclass can get past the cast below without
        // ClassCastException.
        this.injected = true;
        ((CicoFragmentInjector) generatedComponent()).inject((BlockCicoNoFundsFragment) this);
    }

    @Override
    public final Context getContext() {
        // Null comes back only while there is no base context and the FragmentContextFix flag is
        // false. Otherwise the call builds the wrapper if needed and returns it.
        if (super.getContext() == null && !this.parentContextFlag) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater carries the Hilt wrapper, so views inflated by this fragment see it
        // as their context.
        return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((CicoFragmentInjector) generatedComponent()).inject((BlockCicoNoFundsFragment) this);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: after the first creation no lock is taken, and the second check
        // inside the lock prevents a duplicate manager.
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
        // Hilt's fragment factory wraps the default factory, and ViewModelFactoryProvider picks it
        // up through the fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
