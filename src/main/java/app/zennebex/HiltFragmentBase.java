/*
 * Fragment base that wires Hilt injection: it lazily creates a component manager, wraps the host
 * context in a component-aware wrapper, and injects on first attach. generatedComponent builds the
 * manager with double-checked locking on componentLock. Both onAttach overloads set up the context
 * wrapper first and then inject, and the shared injected flag lets only one of them do it. The
 * wrapper is cached in contextWrapper and reused for later getContext calls and layout inflation,
 * and the default view-model factory is wrapped through Hilt's fragment factory.
 */
package app.zennebex;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;



public abstract class HiltFragmentBase extends BaseFragment
        implements GeneratedComponentManager {

    /**
     * volatile so the unlocked null check in generatedComponent sees a fully published manager.
     */
    public volatile FragmentComponentManager componentManager;

    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    public final Object componentLock = new Object();

    /**
     * Result of the get-context fix check; when it is false and the fragment has no context,
     * getContext returns null instead of the cached wrapper.
     */
    public boolean contextFlag;

    public boolean injected = false;

    public final void initContextWrapper() {
        // Only the first call builds the wrapper; later calls keep the same one.
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            contextFlag = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !contextFlag) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        boolean expectedContext = true;
        // A wrapper from an earlier attach whose activity differs from this one means the fragment
        // moved to another host, which the check below rejects with an IllegalStateException.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            expectedContext = false;
        }
        Preconditions.checkState(expectedContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // injected is shared with onAttach(Context), so injection runs once per instance whichever attach path
        // comes first. The cast means only PassengerProfileFragment can use this base.
        if (!injected) {
            injected = true;
            ZenneBexFragmentInjector injector = (ZenneBexFragmentInjector) generatedComponent();
            PassengerProfileFragment f = (PassengerProfileFragment) this;
            injector.inject();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            ZenneBexFragmentInjector injector = (ZenneBexFragmentInjector) generatedComponent();
            PassengerProfileFragment f = (PassengerProfileFragment) this;
            injector.inject();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater onto a component-aware context, so views inflated by this fragment
        // see the Hilt wrapper rather than the bare activity.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
