/*
 * Wires Hilt injection into a fragment. On attach, initContextWrapper builds a fragment context
 * wrapper once; the first attach then gets the lazily created component and calls its DescLocation
 * injection method. getContext and onGetLayoutInflater hand out the wrapped context, so callers
 * and inflated views see the Hilt context rather than the plain one.
 * getDefaultViewModelProviderFactory routes ViewModel creation through Hilt's fragment factory.
 * The component manager is shared state, created under a lock on first use.
 */
package app.hilt.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.fragment.FragmentContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

import base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class HiltBottomSheetFragment extends BaseFragment implements GeneratedComponentManager {

    /**
     * Volatile so the unlocked null check in generatedComponent sees a manager that another thread
     * has fully built.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean hasHiltContext;

    /**
     * Builds the wrapper only while it is null, so later attaches reuse the first one. It also
     * caches FragmentContextFix.isGetContextFixDisabled, which getContext reads to decide whether
     * to return null when the base context is gone.
     */
    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(
                    super.getContext(), this);
            hasHiltContext = FragmentContextFix.isGetContextFixDisabled(super.getContext());
        }
    }

    // Injects the fragment once, on its first attach
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        // A repeated attach is allowed only to the activity the existing wrapper belongs to. A
        // fragment re-attached to a different activity fails here, before any wrapper or injection
        // work runs.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");

        initContextWrapper();
        // The flag makes injection run once per instance, even when both onAttach overloads fire
        // or the fragment attaches again.
        if (!injected) {
            injected = true;
            // Both casts throw ClassCastException unless the component implements
            // DescLocationInjector and the concrete subclass is a DescLocationFragment.
            DescLocationInjector injector = (DescLocationInjector) generatedComponent();
            DescLocationFragment fragment = (DescLocationFragment) this;
            injector.injectDescLocationFragment();
        }
    }

    // Injects the fragment once, on its first attach
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        initContextWrapper();
        if (!injected) {
            injected = true;
            DescLocationInjector injector = (DescLocationInjector) generatedComponent();
            DescLocationFragment fragment = (DescLocationFragment) this;
            injector.injectDescLocationFragment();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned onto a wrapper built from it, so views inflated by this fragment
        // receive the Hilt context.
        return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Context getContext() {
        // With no base context and the cached flag false, this returns null, as an unattached
        // fragment would. Otherwise it returns the wrapper, creating it first if needed.
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the second check inside the lock stops two threads from each
        // creating a manager.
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
        // Hilt's fragment factory wraps the default factory so that Hilt ViewModels get their
        // dependencies.
        return DefaultViewModelFactories.getFragmentFactory(this,
                super.getDefaultViewModelProviderFactory());
    }
}
