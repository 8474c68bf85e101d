/*
 * Hilt base that GpsCicoFragment builds on, keeping the context wrapper, component manager and
 * injection state in fields that are created lazily. Attaching builds the wrapper and then injects
 * once. getContext, the ViewModel factory and the layout inflater hand out Hilt wrappers around
 * what BaseFragment supplies.
 */
package app.cico.gps;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import base.BaseFragment;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class HiltFragmentBaseOne extends BaseFragment implements dagger.hilt.internal.GeneratedComponentManager {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean contextAvailable;
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is read only when the wrapper is first built. getContext later uses it to
            // decide whether a detached fragment still returns the wrapper.
            this.contextAvailable = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // After detach super.getContext() is null, and unless contextAvailable is set the method
        // returns null instead of the stale wrapper.
        if (super.getContext() == null && !this.contextAvailable) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            // Double-checked locking: once the volatile field is set, readers skip the lock, and
            // the second check under componentLock stops racing threads from each building a
            // manager.
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
        // A wrapper left from an earlier attach must belong to this same activity, so a fragment
        // retained across activities fails this state check.
        dagger.hilt.internal.Preconditions.checkState(fragmentContextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // The injected flag keeps onAttach(Activity) and onAttach(Context) from injecting twice when both run.
        if (!this.injected) {
            this.injected = true;
            ((GpsCicoCallback) generatedComponent()).onResult((GpsCicoFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // Injection casts this object to GpsCicoFragment, so attaching any other subclass throws
        // ClassCastException.
        if (!this.injected) {
            this.injected = true;
            ((GpsCicoCallback) generatedComponent()).onResult((GpsCicoFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflateronGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through the returned inflater get a Hilt wrapper around the parent
        // inflater's context rather than the bare context.
        return layoutInflateronGetLayoutInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflateronGetLayoutInflater, this));
    }
}
