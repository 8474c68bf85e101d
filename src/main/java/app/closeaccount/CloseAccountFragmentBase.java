/*
 * Gives the close-account fragment Hilt injection. Attaching wraps the host context in a fragment
 * context wrapper, the fragment component is made on first use, and CloseAccountFragmentInjector
 * injects once. getContext returns that wrapper, and onGetLayoutInflater clones the inflater
 * around another wrapper, so the fragment and its inflated views see a wrapped context. The view
 * model factory is Hilt's wrapping of the default factory. Both onAttach overloads share the
 * contextWrapper and injected fields, so whichever runs first does the setup.
 */
package app.closeaccount;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import base.BaseFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class CloseAccountFragmentBase extends BaseFragment implements GeneratedComponentManager {
    /**
     * Created once and reused; a later onAttach(Activity) checks that it still belongs to the new
     * host activity.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Volatile, so a reader that skips the lock in generatedComponent never sees a half-built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public boolean usesBaseContext = false;

    /**
     * Builds the wrapper and reads the fix flag only while contextWrapper is null, so both reflect
     * the first attach.
     */
    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.usesBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        // Checked outside the lock, then again inside it, so concurrent first calls still create
        // only one manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        boolean sameActivity = true;
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameActivity = false;
        }
        // Attaching to a different activity from the one the stored wrapper came from fails here.
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // Returns early once injected, so only the first attach of this instance injects, even
        // when both overloads run.
        if (this.injected) {
            return;
        }
        this.injected = true;
        CloseAccountFragmentInjector injector = (CloseAccountFragmentInjector) generatedComponent();
        CloseAccountApplicationFragment fragment = (CloseAccountApplicationFragment) this;
        injector.inject();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (this.injected) {
            return;
        }
        this.injected = true;
        CloseAccountFragmentInjector injector = (CloseAccountFragmentInjector) generatedComponent();
        CloseAccountApplicationFragment fragment = (CloseAccountApplicationFragment) this;
        injector.inject();
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // A detached fragment yields null unless the fix flag is disabled; in that case the
        // wrapper made earlier keeps being returned.
        if (super.getContext() == null && !this.usesBaseContext) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }
}
