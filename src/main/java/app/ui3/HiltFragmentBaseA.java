package app.ui3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.fragment.FragmentContextFix;
import base.BaseFragment;
import checks.Preconditions;
import component.GeneratedComponentHolder;
import viewmodel.HiltViewModelFactories;

/**
 * Fragment base that wires Hilt: it wraps the host context, builds the fragment component lazily,
 * and calls the component's onDone once, at first attach. Instances must not be retained across
 * activities.
 */
public abstract class HiltFragmentBaseA extends BaseFragment implements GeneratedComponentHolder {
    public boolean hasBaseContext;
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean injected = false;

    /**
     * Creates the wrapper only once, from the context at first call. hasBaseContext is fixed at
     * that moment and never updated.
     */
    public final void ensureContextWrapper() {
        dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
        if (fragmentContextWrapper == null) {
            fragmentContextWrapper = new dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            this.contextWrapper = fragmentContextWrapper;
            this.hasBaseContext = FragmentContextFix.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null when detached, unless the context fix was disabled when the wrapper was
        // made. In that case the existing wrapper keeps being returned.
        if (super.getContext() == null && !this.hasBaseContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The volatile read lets callers skip the lock once the manager
        // exists, and the lock ensures only one manager is ever created.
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
        return HiltViewModelFactories.createFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        // Sets the framework's super-called flag directly instead of calling
        // super.onAttach(Activity).
        this.mCalled = true;
        dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
        // A repeat attach must target the activity the wrapper already belongs to. A different
        // activity fails this check and throws.
        Preconditions.checkState(fragmentContextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // Both onAttach overloads can run for one attach. The flag limits the onDone call to once
        // per instance and is never reset.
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
        // Inflated views get a Hilt context wrapper, so they can reach this fragment's component.
        return inflater.cloneInContext(new dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper(inflater, this));
    }
}
